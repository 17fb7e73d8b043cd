// Stand-in for the engine: the scene2d action factory (run, fade, move, scale, rotate, sequence, repeat).
package com.badlogic.gdx.f.a.a;

import com.badlogic.gdx.f.a.d;
import com.badlogic.gdx.math.c;
import com.badlogic.gdx.utils.GdxRuntimeException;

public final class a_2 {
   public static d a(Runnable runnable) {
      return new d(d.RUN, runnable, 0.0F, null);
   }

   public static d b(float alpha, float duration, c interpolation) {
      return new d(d.ALPHA, null, duration, interpolation, alpha);
   }

   public static d b(float scaleX, float scaleY, float duration) {
      return new d(d.SCALE, null, duration, null, scaleX, scaleY);
   }

   public static d a(float degrees, float duration, c interpolation) {
      return new d(d.ROTATE, null, duration, interpolation, degrees);
   }

   public static d a(float x, float y, float duration) {
      return new d(d.MOVE, null, duration, null, x, y);
   }

   public static j a(d first, d second) {
      j sequence = new j();
      sequence.a(first);
      sequence.a(second);
      return sequence;
   }

   // count -1 repeats forever.
   public static j a(int count, d action) {
      j repeat = new j();
      repeat.a(action);
      repeat.count = count;
      return repeat;
   }

   /**
    * Each call builds a new action by reflection in this stub, unlike scene2d, which takes it from
    * a pool.
    */
   public static <T extends d> T a(Class<T> type) {
      try {
         return type.getConstructor().newInstance();
      } catch (ReflectiveOperationException e) {
         throw new GdxRuntimeException("Cannot make action " + type, e);
      }
   }
}
