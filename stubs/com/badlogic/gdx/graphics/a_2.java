// Stand-in for the engine: an orthographic camera centred on its viewport (world y up).
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector3;

public class a_2 {
   // Combined matrix, column-major: f[0], f[5] scale and f[12], f[13] translate world x, y to -1..1.
   public final float[] f = new float[16];
   private final float width;
   private final float height;

   public a_2(float viewportWidth, float viewportHeight) {
      this.width = viewportWidth;
      this.height = viewportHeight;
      this.a();
   }

   /**
    * This rebuilds the same fixed matrix. Position and zoom are not modelled, so the view always
    * covers 0..width and 0..height.
    */
   public void a() {
      this.f[0] = 2.0F / this.width;
      this.f[5] = 2.0F / this.height;
      this.f[10] = -1.0F;
      this.f[12] = -1.0F;
      this.f[13] = -1.0F;
      this.f[15] = 1.0F;
   }

   // Screen pixels (y down) to world coordinates, in place.
   public Vector3 a(Vector3 v) {
      v.x = v.x / Gdx.graphics.getWidth() * this.width;
      v.y = (1.0F - v.y / Gdx.graphics.getHeight()) * this.height;
      return v;
   }
}
