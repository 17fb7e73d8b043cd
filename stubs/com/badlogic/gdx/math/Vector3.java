// Stand-in for the engine: a 3D point.
package com.badlogic.gdx.math;

public class Vector3 {
   public float x;
   public float y;

   /**
    * z is dropped here, whereas libGDX's Vector3 stores it.
    */
   public Vector3 set(float x, float y, float z) {
      this.x = x;
      this.y = y;
      return this;
   }
}
