// Stand-in for the engine: a sprite batch. Nothing is rendered; each draw is recorded as
// "<region> x y w h" in view pixels (y down, top-left corner), and lastFrame() gives the last frame's list.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.Gdx;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class u_2 {
   private static List<String> current = new ArrayList<>();
   private static List<String> last = Collections.emptyList();
   private final float[] projection = new float[16];
   private boolean drawing;

   public u_2(int size) {
      this.projection[0] = this.projection[5] = this.projection[15] = 1.0F;
   }

   public void a(float[] matrix) {
      System.arraycopy(matrix, 0, this.projection, 0, 16);
   }

   public void b() {
      if(this.drawing) throw new IllegalStateException("c() must be called before b()");
      this.drawing = true;
   }

   public void c() {
      if(!this.drawing) throw new IllegalStateException("b() must be called before c()");
      this.drawing = false;
   }

   public void f() {
   }

   public void g() {
   }

   /**
    * The rotation argument is ignored, so the logged box is the unrotated one, where a real sprite
    * batch would rotate the quad.
    */
   public void draw(TextureRegion region, float x, float y, float width, float height, float rotation) {
      if(!this.drawing) throw new IllegalStateException("b() must be called before draw");
      int w = Gdx.graphics == null ? 480 : Gdx.graphics.getWidth();
      int h = Gdx.graphics == null ? 800 : Gdx.graphics.getHeight();
      float left = (this.projection[0] * Math.min(x, x + width) + this.projection[12] + 1.0F) / 2.0F * w;
      float top = (1.0F - this.projection[5] * Math.max(y, y + height) - this.projection[13]) / 2.0F * h;
      float sw = Math.abs(this.projection[0] * width) / 2.0F * w;
      float sh = Math.abs(this.projection[5] * height) / 2.0F * h;
      current.add((region.name != null ? region.name : String.valueOf(region.getTexture())) + " " + Math.round(left) + " " + Math.round(top) + " " + Math.round(sw) + " " + Math.round(sh));
   }

   public void dispose() {
   }

   public static List<String> lastFrame() {
      return last;
   }

   // Called by the backend after each render.
   public static void endFrame() {
      last = Collections.unmodifiableList(current);
      current = new ArrayList<>();
   }
}
