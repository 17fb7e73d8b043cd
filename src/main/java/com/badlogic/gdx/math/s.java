/*
 * Returns (J^(K(alpha - 1)) - L) times M, passing 2 and exponent to r's constructor; L and M come
 * from r.
 */
package com.badlogic.gdx.math;

public final class s extends r {
   public s(float base, float exponent) {
      super(2.0F, exponent);
   }

   @Override
   public final float a(float alpha) {
      return ((float)Math.pow((double)this.J, (double)(this.K * (alpha - 1.0F))) - this.L) * this.M;
   }
}
