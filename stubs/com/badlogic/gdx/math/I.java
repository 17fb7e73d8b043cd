// Stand-in for the engine: the 3D vector of the ray math/a/a_2 (a, b, c the coordinates).
package com.badlogic.gdx.math;

public class I {
   public float a;
   public float b;
   public float c;

   // Copies v into this.
   public I a(I v) {
      this.a = v.a;
      this.b = v.b;
      this.c = v.c;
      return this;
   }

   // Scales this to length 1 (a zero vector stays zero).
   public I c() {
      float length = (float)Math.sqrt(this.a * this.a + this.b * this.b + this.c * this.c);
      if(length != 0.0F) {
         this.a /= length;
         this.b /= length;
         this.c /= length;
      }
      return this;
   }

   @Override
   public String toString() {
      return "(" + this.a + "," + this.b + "," + this.c + ")";
   }
}
