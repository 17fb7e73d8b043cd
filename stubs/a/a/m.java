// Stand-in for the tween engine: a callback; type 8 = complete.
package a.a;

public interface m {
   void a(int type, a_2 source);
}
