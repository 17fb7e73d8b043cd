// Stand-in for the engine: a scene2d image showing one sprite at its region size.
package com.badlogic.gdx.f.a.b;

import com.badlogic.gdx.f.a.b_2;
import com.badlogic.gdx.f.a.c.p;
import com.badlogic.gdx.graphics.g2d.Sprite;

public class e extends b_2 {
   private final p image;

   public e(Sprite sprite) {
      this.image = new p(sprite);
      this.c(this.image.j(), this.image.k());
   }

   @Override
   protected p drawable() {
      return this.image;
   }
}
