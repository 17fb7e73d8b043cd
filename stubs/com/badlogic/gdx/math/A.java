// Stand-in for the engine: math helpers; a(radians) is the sine.
package com.badlogic.gdx.math;

public final class A {
   public static float a(float radians) {
      return (float)Math.sin(radians);
   }
}
