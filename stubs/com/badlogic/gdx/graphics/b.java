// Stand-in for the engine: a colour (p red, q green, r blue, s alpha).
package com.badlogic.gdx.graphics;

public class b {
   public float p;
   public float q;
   public float r;
   public float s;

   public b(float red, float green, float blue, float alpha) {
      this.p = red;
      this.q = green;
      this.r = blue;
      this.s = alpha;
   }
}
