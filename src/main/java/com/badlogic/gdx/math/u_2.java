/*
 * Symmetric power curve: (2alpha)^J/2 up to alpha 0.5, then 1 - (2(1 - alpha))^J/2, the divisor's
 * sign handling odd J; e.g. J 2 and alpha 0.75 give 0.875.
 */
package com.badlogic.gdx.math;

public class u_2 extends c {
   final int J;

   public u_2(int pow) {
      this.J = pow;
   }

   @Override
   public float a(float alpha) {
      return (double)alpha <= (double)0.5F?(float)Math.pow((double)(alpha * 2.0F), (double)this.J) / 2.0F:(float)Math.pow((double)((alpha - 1.0F) * 2.0F), (double)this.J) / (float)(this.J % 2 == 0?-2:2) + 1.0F;
   }
}
