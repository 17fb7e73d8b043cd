// Stand-in for the tween engine: the manager; a(delta) updates every tween and timeline started on it.
package a.a;

import java.util.ArrayList;
import java.util.List;

public final class k {
   private final List<a_2> running = new ArrayList<>();

   void add(a_2 tween) {
      this.running.add(tween);
   }

   public void a(float delta) {
      for(a_2 tween : this.running.toArray(new a_2[0])) {
         tween.update(delta);
         if(tween.isFinished()) {
            this.running.remove(tween);
         }
      }
   }
}
