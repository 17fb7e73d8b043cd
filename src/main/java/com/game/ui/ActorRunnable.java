package com.game.ui;

import com.badlogic.gdx.f.a.b_2;

/**
 * A run action that knows the actor it acts on and the data it carries.
 */
public abstract class ActorRunnable implements Runnable {
   private final b_2 actor;
   protected final Object target;

   public ActorRunnable(b_2 actor, Object target) {
      this.actor = actor;
      this.target = target;
   }

   public final b_2 getActor() {
      return this.actor;
   }
}
