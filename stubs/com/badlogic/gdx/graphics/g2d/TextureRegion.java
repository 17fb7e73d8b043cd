// Stand-in for the engine: a named rectangle of a texture.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Texture;
import java.util.ArrayList;
import java.util.List;

public class TextureRegion {
   /**
    * libGDX's TextureRegion has no name field; this stub adds one, and only the copy and piece
    * constructors fill it.
    */
   public String name;
   private final Texture texture;
   private final int x;
   private final int y;
   private final int width;
   private final int height;
   private final List<Integer> pieces = new ArrayList<>();

   public TextureRegion(Texture texture, int x, int y, int width, int height) {
      this.texture = texture;
      this.x = x;
      this.y = y;
      this.width = width;
      this.height = height;
   }

   public TextureRegion(TextureRegion region) {
      this(region.texture, region.x, region.y, region.width, region.height);
      this.name = region.name;
   }

   // x and y are relative to the parent region. The piece is named "<parent>:<k>", k counting the
   // parent's pieces in the order they are first cut: a digit font cuts digit k as piece k.
   public TextureRegion(TextureRegion parent, int x, int y, int width, int height) {
      this(parent.texture, parent.x + x, parent.y + y, width, height);
      if(!parent.pieces.contains(x)) {
         parent.pieces.add(x);
      }
      this.name = parent.name + ":" + parent.pieces.indexOf(x);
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
