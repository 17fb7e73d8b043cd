/*
 * Returns one minus p's expression taken at 1 - alpha, with J and K fixed at 2 and 10 by the super
 * call.
 */
package com.badlogic.gdx.math;

public final class q extends o {
   public q(float base, float exponent) {
      super(2.0F, 10.0F);
   }

   @Override
   public final float a(float alpha) {
      alpha = 1.0F - alpha;
      return 1.0F - (float)Math.pow((double)this.J, (double)(this.K * (alpha - 1.0F))) * A.a(20.0F * alpha) * 1.0955F;
   }
}
