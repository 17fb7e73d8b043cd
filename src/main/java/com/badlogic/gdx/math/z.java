/*
 * Shifts alpha down by one to a and returns a^2(3a + 2) + 1 with J fixed at 2, passing above 1:
 * alpha 0.5 gives 1.125.
 */
package com.badlogic.gdx.math;

public final class z extends c {
   private final float J;

   public z(float overshoot) {
      this.J = 2.0F;
   }

   @Override
   public final float a(float alpha) {
      alpha -= 1.0F;
      return alpha * alpha * ((this.J + 1.0F) * alpha + this.J) + 1.0F;
   }
}
