/*
 * Returns alpha^2(3alpha - 2) with J fixed at 2, going below 0 first: alpha 0.5 gives -0.125,
 * alpha 1 gives 1.
 */
package com.badlogic.gdx.math;

public final class y extends c {
   private final float J;

   public y(float overshoot) {
      this.J = 2.0F;
   }

   @Override
   public final float a(float alpha) {
      return alpha * alpha * ((this.J + 1.0F) * alpha - this.J);
   }
}
