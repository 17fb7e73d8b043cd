// Stand-in for the engine: a scene2d action. Kinds: run a Runnable, or move (x, y), scale (x, y), rotate
// or fade (alpha) to target values over a duration; the factory is f.a.a.a_2.
package com.badlogic.gdx.f.a;

import com.badlogic.gdx.math.c;

public class d {
   public static final int RUN = 0, MOVE = 1, SCALE = 2, ROTATE = 3, ALPHA = 4;
   private final int kind;
   private final Runnable runnable;
   private final float duration;
   private final c interpolation;
   private final float[] to;
   private final float[] from = new float[2];
   private float time = -1.0F;

   public d(int kind, Runnable runnable, float duration, c interpolation, float... to) {
      this.kind = kind;
      this.runnable = runnable;
      this.duration = duration;
      this.interpolation = interpolation;
      this.to = to;
   }

   // Advances by delta on the actor; true when finished (it then starts afresh if run again).
   public boolean act(b_2 actor, float delta) {
      if(this.kind == RUN) {
         this.runnable.run();
         return true;
      }
      if(this.time < 0.0F) {
         this.time = 0.0F;
         this.values(actor, this.from, false);
      }
      this.time += delta;
      float progress = this.duration <= 0.0F ? 1.0F : Math.min(1.0F, this.time / this.duration);
      if(this.interpolation != null) {
         progress = this.interpolation.a(progress);
      }
      float[] now = new float[2];
      for(int i = 0; i < this.to.length; ++i) {
         now[i] = this.from[i] + (this.to[i] - this.from[i]) * progress;
      }
      this.values(actor, now, true);
      if(this.time < this.duration) {
         return false;
      }
      this.time = -1.0F;
      return true;
   }

   private void values(b_2 actor, float[] v, boolean write) {
      switch(this.kind) {
      case MOVE:
         if(write) actor.a(v[0], v[1]); else { v[0] = actor.x; v[1] = actor.y; }
         break;
      case SCALE:
         if(write) { actor.scaleX = v[0]; actor.scaleY = v[1]; } else { v[0] = actor.scaleX; v[1] = actor.scaleY; }
         break;
      case ROTATE:
         if(write) actor.rotation = v[0]; else v[0] = actor.rotation;
         break;
      default:
         if(write) actor.r().s = v[0]; else v[0] = actor.r().s;
      }
   }
}
