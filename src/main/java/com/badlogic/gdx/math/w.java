/*
 * Returns 1 - (1 - alpha)^J for every J, the sign factor absorbing odd powers; e.g. alpha 0.5 and
 * J 2 give 0.75.
 */
package com.badlogic.gdx.math;

public final class w extends u_2 {
   public w(int pow) {
      super(pow);
   }

   @Override
   public final float a(float alpha) {
      return (float)(this.J % 2 == 0?-1:1) * (float)Math.pow((double)(alpha - 1.0F), (double)this.J) + 1.0F;
   }
}
