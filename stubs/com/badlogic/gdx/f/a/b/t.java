// Stand-in for the engine: a scene2d table, here a box drawing its background over its bounds.
package com.badlogic.gdx.f.a.b;

import com.badlogic.gdx.f.a.b_2;
import com.badlogic.gdx.f.a.c.p;

public class t extends b_2 {
   private p background;

   public void a(int x, int y, int width, int height) {
      this.a((float)x, (float)y);
      this.c((float)width, (float)height);
   }

   public void a(p background) {
      this.background = background;
   }

   @Override
   protected p drawable() {
      return this.background;
   }
}
