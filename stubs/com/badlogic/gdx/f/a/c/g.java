// Stand-in for the engine: a scene2d click listener: touch down a(..), touch up b(..), which calls the
// click a(event) when the touch ends over the actor (x, y are relative to the actor).
package com.badlogic.gdx.f.a.c;

import com.badlogic.gdx.f.a.f;

public class g {
   public boolean a(f event, float x, float y, int pointer, int button) {
      return true;
   }

   public void b(f event, float x, float y, int pointer, int button) {
      if(x >= 0.0F && y >= 0.0F && x < event.d().j() && y < event.d().k()) {
         this.a(event);
      }
   }

   public void a(f event) {
   }
}
