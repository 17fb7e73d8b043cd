// Stand-in for the tween engine: a timeline running its children one after another (s()) or together
// (r()); u() opens a nested parallel timeline that v() closes.
package a.a;

import java.util.ArrayList;
import java.util.List;

public final class d extends a_2 {
   private final boolean parallel;
   private final List<a_2> children = new ArrayList<>();
   private d parent;
   private d open = this;
   private int index;

   private d(boolean parallel) {
      this.parallel = parallel;
   }

   public static d r() {
      return new d(true);
   }

   public static d s() {
      return new d(false);
   }

   public d u() {
      d nested = new d(true);
      nested.parent = this.open;
      this.open.children.add(nested);
      this.open = nested;
      return this;
   }

   /**
    * Ending with no nested timeline open sets open to null in this stub, unlike the tween engine,
    * which throws.
    */
   public d v() {
      this.open = this.open.parent;
      return this;
   }

   public d a(a_2 child) {
      this.open.children.add(child);
      return this;
   }

   @Override
   void begin() {
   }

   @Override
   float run(float delta) {
      if(this.parallel) {
         float left = delta;
         for(a_2 child : this.children) {
            float childLeft = child.update(delta);
            left = childLeft < 0.0F || left < 0.0F ? -1.0F : Math.min(left, childLeft);
         }
         return left;
      }
      for(; this.index < this.children.size(); ++this.index) {
         delta = this.children.get(this.index).update(delta);
         if(delta < 0.0F) return -1.0F;
      }
      return delta;
   }
}
