/*
 * Returns 1 - (J^(-K alpha) - L) times M, which is one minus s's expression at 1 - alpha, since
 * K((1 - alpha) - 1) = -K alpha.
 */
package com.badlogic.gdx.math;

public final class t extends r {
   public t(float base, float exponent) {
      super(2.0F, exponent);
   }

   @Override
   public final float a(float alpha) {
      return 1.0F - ((float)Math.pow((double)this.J, (double)(-this.K * alpha)) - this.L) * this.M;
   }
}
