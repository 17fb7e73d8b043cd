/*
 * Subclasses supply run(); the constructor stores only the actor, and getActor hands back that
 * same actor.
 */
package com.game.ui;

import com.badlogic.gdx.f.a.b_2;

/**
 * A run action that knows the actor it acts on; the data it is given for it is not needed here.
 */
public abstract class ActorRunnable implements Runnable {
   private final b_2 actor;

   public ActorRunnable(b_2 actor, Object target) {
      this.actor = actor;
   }

   public final b_2 getActor() {
      return this.actor;
   }
}
