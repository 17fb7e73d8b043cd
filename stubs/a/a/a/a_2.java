// Stand-in for the tween engine: quadratic easings a (in), b (out) and c (in-out).
package a.a.a;

public final class a_2 {
   public static final a_2 a = new a_2(0);
   public static final a_2 b = new a_2(1);
   public static final a_2 c = new a_2(2);
   private final int kind;

   private a_2(int kind) {
      this.kind = kind;
   }

   public float a(float t) {
      if(this.kind == 0) return t * t;
      if(this.kind == 1) return 1.0F - (1.0F - t) * (1.0F - t);
      return t < 0.5F ? 2.0F * t * t : 1.0F - 2.0F * (1.0F - t) * (1.0F - t);
   }
}
