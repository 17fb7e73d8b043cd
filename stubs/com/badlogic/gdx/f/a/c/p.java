// Stand-in for the engine: a scene2d drawable showing one sprite.
package com.badlogic.gdx.f.a.c;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.u_2;

public class p {
   private final Sprite sprite;

   public p(Sprite sprite) {
      this.sprite = sprite;
   }

   public float j() {
      return this.sprite.getRegionWidth();
   }

   public float k() {
      return this.sprite.getRegionHeight();
   }

   public void a(u_2 batch, float x, float y, float width, float height, float rotation) {
      batch.draw(this.sprite, x, y, width, height, rotation);
   }
}
