// Stand-in for the engine: the Android backend, an Activity running the listener's frames on the main
// looper every 16 ms and handing its view's touches and keys to Gdx.input.
package com.badlogic.gdx.backends.android;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import com.badlogic.gdx.Application;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.g2d.u_2;

public class AndroidApplication extends Activity {
   private final Handler handler = new Handler(Looper.getMainLooper());
   private final Runnable frame = this::frame;
   private ApplicationListener listener;
   private View view;
   private boolean created;
   private boolean resumedOnce;
   private long lastFrame;

   /**
    * useGL20 is ignored and the returned view is a plain View with no GL surface, unlike libGDX,
    * which makes a GL surface view for its chosen GL version.
    */
   public View initializeForView(ApplicationListener listener, boolean useGL20) {
      this.listener = listener;
      this.view = new View(this);
      this.view.setFocusable(true);
      this.view.setFocusableInTouchMode(true);
      this.view.setOnTouchListener((v, event) -> this.touch(event));
      this.view.setOnKeyListener((v, code, event) -> this.key(code, event));
      Gdx.app = new Application(this, listener);
      Gdx.graphics = Gdx.g = new Graphics(this.view);
      Gdx.input = new Input();
      Gdx.files = new Files(this.getAssets());
      Gdx.audio = new Audio();
      return this.view;
   }

   // The first frame creates the listener; every frame renders it with the time since the last frame.
   private void frame() {
      long now = SystemClock.uptimeMillis();
      Gdx.graphics.setDeltaTime((now - this.lastFrame) / 1000.0F);
      this.lastFrame = now;
      if(!this.created) {
         this.created = true;
         this.listener.a();
         this.listener.resize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
      }
      this.listener.b();
      u_2.endFrame();
      // Frames run on the main looper every 16 ms here. libGDX renders on the GL thread instead.
      this.handler.postDelayed(this.frame, 16);
   }

   private boolean touch(MotionEvent event) {
      // Touches reach the processor at once on the main thread. libGDX queues them and hands them
      // over at the start of the next frame.
      InputProcessor processor = Gdx.input.getInputProcessor();
      int index = event.getActionIndex();
      int x = (int)event.getX(index);
      int y = (int)event.getY(index);
      int pointer = event.getPointerId(index);
      if(processor == null) {
         return true;
      }
      switch(event.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
      case MotionEvent.ACTION_POINTER_DOWN:
         processor.touchDown(x, y, pointer, 0);
         break;
      case MotionEvent.ACTION_MOVE:
         for(int i = 0; i < event.getPointerCount(); ++i) {
            processor.touchDragged((int)event.getX(i), (int)event.getY(i), event.getPointerId(i));
         }
         break;
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_POINTER_UP:
      case MotionEvent.ACTION_CANCEL:
         processor.touchUp(x, y, pointer, 0);
         break;
      default:
      }
      return true;
   }

   // Keys are passed on but not consumed, so the activity's onKeyDown sees them too.
   private boolean key(int code, KeyEvent event) {
      boolean down = event.getAction() == KeyEvent.ACTION_DOWN;
      Gdx.input.setKeyPressed(code, down);
      InputProcessor processor = Gdx.input.getInputProcessor();
      if(processor != null) {
         if(down) processor.keyDown(code); else processor.keyUp(code);
      }
      return false;
   }

   @Override
   protected void onResume() {
      super.onResume();
      if(this.listener == null) {
         return;
      }
      if(this.resumedOnce && this.created) {
         this.listener.d();
      }
      this.resumedOnce = true;
      this.view.requestFocus();
      this.lastFrame = SystemClock.uptimeMillis();
      this.handler.removeCallbacks(this.frame);
      this.handler.post(this.frame);
   }

   @Override
   protected void onPause() {
      this.handler.removeCallbacks(this.frame);
      if(this.created) {
         this.listener.c();
      }
      super.onPause();
   }

   @Override
   protected void onDestroy() {
      this.handler.removeCallbacks(this.frame);
      if(this.created) {
         this.listener.e();
      }
      super.onDestroy();
   }
}
