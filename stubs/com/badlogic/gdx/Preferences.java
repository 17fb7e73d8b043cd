// Stand-in for the engine: named preferences backed by Android SharedPreferences; puts are written by flush().
package com.badlogic.gdx;

import android.content.SharedPreferences;

public class Preferences {
   private final SharedPreferences shared;
   private final SharedPreferences.Editor editor;

   Preferences(SharedPreferences shared) {
      this.shared = shared;
      this.editor = shared.edit();
   }

   public String getString(String key, String defValue) {
      return this.shared.getString(key, defValue);
   }

   public void putString(String key, String value) {
      this.editor.putString(key, value);
   }

   public void flush() {
      this.editor.commit();
   }
}
