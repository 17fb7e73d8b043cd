/*
 * Maps alpha in two halves: up to 0.5 it returns J to the power K(2alpha - 1), times A.a(40alpha),
 * times 1.0955/2; above 0.5 it returns one minus that same expression taken at 1 - alpha.
 */
package com.badlogic.gdx.math;

public class o extends c {
   final float J;
   final float K;

   public o(float base, float exponent) {
      this.J = base;
      this.K = exponent;
   }

   @Override
   public float a(float alpha) {
      return (double)alpha <= (double)0.5F?(float)Math.pow((double)this.J, (double)(this.K * (2.0F * alpha - 1.0F))) * A.a(alpha * 2.0F * 20.0F) * 1.0955F / 2.0F:1.0F - (float)Math.pow((double)this.J, (double)(this.K * ((1.0F - alpha) * 2.0F - 1.0F))) * A.a((1.0F - alpha) * 2.0F * 20.0F) * 1.0955F / 2.0F;
   }
}
