package com.badlogic.gdx.math.a;

import com.badlogic.gdx.math.I;

import java.io.Serializable;

public final class a_2 implements Serializable {
   /**
    * The static c is a single instance shared by every ray.
    */
   static I c = new I();
   public final I a = new I();
   public final I b = new I();

   public a_2(I start, I end) {
      this.a.a(start);
      this.b.a(end).c();
   }

   @Override
   public final String toString() {
      return "ray [" + this.a + ":" + this.b + "]";
   }
}
