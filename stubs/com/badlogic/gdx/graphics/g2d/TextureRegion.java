// Stand-in for the engine: a named rectangle of a texture.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Texture;

public class TextureRegion {
   public String name;
   private final Texture texture;
   private final int x;
   private final int y;
   private final int width;
   private final int height;

   public TextureRegion(Texture texture, int x, int y, int width, int height) {
      this.texture = texture;
      this.x = x;
      this.y = y;
      this.width = width;
      this.height = height;
   }

   public TextureRegion(TextureRegion region) {
      this(region, 0, 0, region.width, region.height);
   }

   // x and y are relative to the parent region; the name is inherited.
   public TextureRegion(TextureRegion parent, int x, int y, int width, int height) {
      this(parent.texture, parent.x + x, parent.y + y, width, height);
      this.name = parent.name;
   }

   public Texture getTexture() {
      return this.texture;
   }

   public int getRegionWidth() {
      return this.width;
   }

   public int getRegionHeight() {
      return this.height;
   }
}
