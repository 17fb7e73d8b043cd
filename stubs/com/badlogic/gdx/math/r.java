// Stand-in for the engine: exponential interpolation of J (base) raised to K (power), scaled by L and M
// so that it runs from 0 to 1; s and t are its in and out halves.
package com.badlogic.gdx.math;

public class r extends c {
   final float J;
   final float K;
   final float L;
   final float M;

   public r(float value, float power) {
      this.J = value;
      this.K = power;
      this.L = (float)Math.pow(value, -power);
      this.M = 1.0F / (1.0F - this.L);
   }

   @Override
   public float a(float alpha) {
      return alpha <= 0.5F
            ? ((float)Math.pow(this.J, this.K * (alpha * 2.0F - 1.0F)) - this.L) * this.M / 2.0F
            : (2.0F - ((float)Math.pow(this.J, -this.K * (alpha * 2.0F - 1.0F)) - this.L) * this.M) / 2.0F;
   }
}
