// Stand-in for the engine: a scene2d sequence action, its actions one after another, run count times
// (-1: forever).
package com.badlogic.gdx.f.a.a;

import com.badlogic.gdx.f.a.b_2;
import com.badlogic.gdx.f.a.d;
import java.util.ArrayList;
import java.util.List;

public class j extends d {
   private final List<d> actions = new ArrayList<>();
   private int index;
   private int runs;
   int count = 1;

   public j() {
      super(RUN, null, 0.0F, null);
   }

   public void a(d action) {
      this.actions.add(action);
   }

   @Override
   public boolean act(b_2 actor, float delta) {
      // A finished action lets the next one start in the same call with delta 0, unlike libGDX's
      // SequenceAction, which starts it on the next act call.
      for(; this.index < this.actions.size(); ++this.index, delta = 0.0F) {
         if(!this.actions.get(this.index).act(actor, delta)) {
            return false;
         }
      }
      this.index = 0;
      if(this.count < 0 || ++this.runs < this.count) {
         return false;
      }
      this.runs = 0;
      return true;
   }
}
