/*
 * Returns J^(K(alpha - 1)) times A.a(20alpha) times 1.0955, with J and K fixed at 2 and 10 by the
 * super call.
 */
package com.badlogic.gdx.math;

public final class p extends o {
   public p(float base, float exponent) {
      super(2.0F, 10.0F);
   }

   @Override
   public final float a(float alpha) {
      return (float)Math.pow((double)this.J, (double)(this.K * (alpha - 1.0F))) * A.a(20.0F * alpha) * 1.0955F;
   }
}
