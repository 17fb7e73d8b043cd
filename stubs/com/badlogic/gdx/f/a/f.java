// Stand-in for the engine: a scene2d input event; d() is the actor whose listener gets it.
package com.badlogic.gdx.f.a;

public class f {
   private final b_2 actor;

   f(b_2 actor) {
      this.actor = actor;
   }

   public b_2 d() {
      return this.actor;
   }
}
