/*
 * Returns alpha raised to the inherited power J; e.g. alpha 0.5 and J 3 give 0.125.
 */
package com.badlogic.gdx.math;

public final class v extends u_2 {
   public v(int pow) {
      super(pow);
   }

   @Override
   public final float a(float alpha) {
      return (float)Math.pow((double)alpha, (double)this.J);
   }
}
