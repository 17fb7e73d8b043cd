// Stand-in for the engine: Gdx.graphics (frame time, view size) and Gdx.g (GL calls, which draw nothing).
package com.badlogic.gdx;

import android.view.View;

public class Graphics {
   private final View view;
   private float delta;

   public Graphics(View view) {
      this.view = view;
   }

   public float getDeltaTime() {
      return this.delta;
   }

   // Set by the backend at the start of each frame.
   public void setDeltaTime(float seconds) {
      this.delta = seconds;
   }

   public void setVSync(boolean vsync) {
   }

   public int getWidth() {
      int w = this.view.getWidth();
      return w > 0 ? w : this.view.getResources().getDisplayMetrics().widthPixels;
   }

   public int getHeight() {
      int h = this.view.getHeight();
      return h > 0 ? h : this.view.getResources().getDisplayMetrics().heightPixels;
   }

   public void glClearColor(float r, float g, float b, float a) {
   }

   public void glClear(int mask) {
   }
}
