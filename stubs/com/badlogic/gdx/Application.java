// Stand-in for the engine: Gdx.app, the running activity and its listener; preferences are SharedPreferences.
package com.badlogic.gdx;

import android.app.Activity;
import android.content.Context;

public class Application {
   private final Activity activity;
   private final ApplicationListener listener;

   public Application(Activity activity, ApplicationListener listener) {
      this.activity = activity;
      this.listener = listener;
   }

   public void exit() {
      // Finishes at once; libGDX's Android backend posts the finish instead.
      this.activity.finish();
   }

   public Preferences getPreferences(String name) {
      return new Preferences(this.activity.getSharedPreferences(name, Context.MODE_PRIVATE));
   }

   public ApplicationListener getApplicationListener() {
      return this.listener;
   }
}
