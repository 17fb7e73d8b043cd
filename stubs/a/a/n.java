// Stand-in for the tween engine: what a tween moves; a(..) reads the values of a type, b(..) writes them.
package a.a;

public interface n {
   int a(int type, float[] values);

   void b(int type, float[] values);
}
