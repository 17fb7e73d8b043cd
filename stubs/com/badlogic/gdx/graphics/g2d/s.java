// Stand-in for the engine: a shape renderer; a renderer is not rebuilt, so it draws nothing.
package com.badlogic.gdx.graphics.g2d;

public class s {
   public void a(float[] projection) {
   }

   public void a() {
   }
}
