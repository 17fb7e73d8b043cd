/*
 * Rescales each half of alpha to 2alpha or 2(alpha - 1) and applies a cubic with J fixed at 3:
 * alpha 0.25 gives -0.125, 0.5 gives 0.5 from either branch, 0.75 gives 1.125.
 */
package com.badlogic.gdx.math;

public final class x extends c {
   private final float J;

   public x(float overshoot) {
      this.J = 3.0F;
   }

   @Override
   public final float a(float alpha) {
      if((double)alpha <= (double)0.5F) {
         alpha *= 2.0F;
         return alpha * alpha * ((1.0F + this.J) * alpha - this.J) / 2.0F;
      } else {
         alpha = (alpha - 1.0F) * 2.0F;
         return 1.0F + alpha * alpha * ((1.0F + this.J) * alpha + this.J) / 2.0F;
      }
   }
}
