// Stand-in for the engine: a listener that shows one screen z at a time and renders it.
package com.badlogic.gdx;

public abstract class Game implements ApplicationListener {
   private z screen;

   public void setScreen(z next) {
      if(this.screen != null) {
         this.screen.b();
      }
      this.screen = next;
      // No resize call follows, unlike libGDX's Game.setScreen.
      if(next != null) {
         next.a();
      }
   }

   public z f() {
      return this.screen;
   }

   @Override
   public void b() {
      if(this.screen != null) {
         this.screen.a(Gdx.graphics.getDeltaTime());
      }
   }
}
