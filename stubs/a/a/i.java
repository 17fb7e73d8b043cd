// Stand-in for the tween engine: a tween moving values of a target n (type 3: x and y) to the given values
// over its duration, through an easing.
package a.a;

public final class i extends a_2 {
   private final n target;
   private final int type;
   private final float duration;
   private final float[] from = new float[4];
   private float[] to = new float[0];
   private a.a.a.a_2 easing;
   private float time;

   private i(n target, int type, float duration) {
      this.target = target;
      this.type = type;
      this.duration = duration;
   }

   public static i a(n target, int type, float duration) {
      return new i(target, type, duration);
   }

   public i a(float first, float second) {
      this.to = new float[] {first, second};
      return this;
   }

   public i a(a.a.a.a_2 easing) {
      this.easing = easing;
      return this;
   }

   @Override
   void begin() {
      this.target.a(this.type, this.from);
   }

   @Override
   float run(float delta) {
      this.time += delta;
      float progress = this.duration <= 0.0F ? 1.0F : Math.min(1.0F, this.time / this.duration);
      // Without an easing the motion is linear in this stub, unlike the tween engine, whose
      // default easing is quadratic in-out.
      if(this.easing != null) {
         progress = this.easing.a(progress);
      }
      float[] values = new float[this.to.length];
      for(int v = 0; v < values.length; ++v) {
         values[v] = this.from[v] + (this.to[v] - this.from[v]) * progress;
      }
      this.target.b(this.type, values);
      return this.time < this.duration ? -1.0F : this.time - this.duration;
   }
}
