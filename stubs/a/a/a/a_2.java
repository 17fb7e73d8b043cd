// Stand-in for the tween engine: the quadratic easing b (out).
package a.a.a;

public final class a_2 {
   public static final a_2 b = new a_2();

   public float a(float t) {
      return 1.0F - (1.0F - t) * (1.0F - t);
   }
}
