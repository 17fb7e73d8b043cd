// Stand-in for the engine: a region with position, size, rotation and colour, drawn through a u_2 batch.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.b;

public class Sprite extends TextureRegion {
   private float x;
   private float y;
   private float width;
   private float height;
   private float rotation;
   private final b color = new b(1.0F, 1.0F, 1.0F, 1.0F);

   public Sprite(Texture texture, int x, int y, int width, int height) {
      super(texture, x, y, width, height);
      this.setSize(width, height);
   }

   public Sprite(TextureRegion region) {
      super(region);
      this.setSize(region.getRegionWidth(), region.getRegionHeight());
   }

   public Sprite(TextureRegion region, int x, int y, int width, int height) {
      super(region, x, y, width, height);
      this.setSize(width, height);
   }

   public Sprite(Sprite sprite) {
      super(sprite);
      this.b(sprite.x, sprite.y);
      this.setSize(sprite.width, sprite.height);
      this.rotation = sprite.rotation;
      this.a(sprite.color);
   }

   public void b(float x, float y) {
      this.x = x;
      this.y = y;
   }

   public float d() {
      return this.width;
   }

   public float e() {
      return this.height;
   }

   public float o() {
      return this.getRegionWidth();
   }

   public void setSize(float width, float height) {
      this.width = width;
      this.height = height;
   }

   public void c(float degrees) {
      this.rotation = degrees;
   }

   public void a(b tint) {
      this.color.p = tint.p;
      this.color.q = tint.q;
      this.color.r = tint.r;
      this.color.s = tint.s;
   }

   // Advances the sprite's own clock; it has no visible effect here.
   public void e(float delta) {
   }

   // A fully transparent sprite draws nothing.
   public void a(u_2 batch) {
      if(this.color.s > 0.0F) {
         // The tint is kept but not passed to the batch, unlike libGDX, which draws the sprite in
         // its colour.
         batch.draw(this, this.x, this.y, this.width, this.height, this.rotation);
      }
   }
}
