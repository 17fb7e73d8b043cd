/*
 * Arrays are read lazily from preferences named after the player, parsed from comma-separated text
 * and cached by key. save writes the cached array back and flushes it. Changing the player empties
 * the cache, so the next read comes from the new player's preferences. addGems skips the cache
 * entirely and adds straight onto the stored gems text.
 */
package com.game.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

import java.util.HashMap;
import java.util.Map;

/**
 * Saved progress: named int arrays and the gem count, kept in the engine's preferences under the
 * player name. getIntArray hands out the live array, so a caller may change it and then write it
 * with save(key).
 */
public final class ProgressStore {
   /**
    * Created on the first getInstance call and shared from then on.
    */
   private static ProgressStore instance;
   /**
    * Maps each key to its int[] and is filled only by getIntArray and setLimit; entries persist
    * only through save.
    */
   private final Map arrays = new HashMap();
   private String playerName = "player";

   public static ProgressStore getInstance() {
      if(instance == null) {
         instance = new ProgressStore();
      }

      return instance;
   }

   public final void setPlayerName(String name) {
      this.playerName = name;
      this.arrays.clear();
   }

   private Preferences preferences() {
      return Gdx.app.getPreferences(this.playerName);
   }

   public final int[] getIntArray(String key) {
      int[] values = (int[])this.arrays.get(key);
      if(values == null) {
         String saved = this.preferences().getString(key, "");
         // An empty or absent value gives a zero-length array, since splitting "" would yield one
         // empty field that parseInt rejects.
         String[] fields = saved.length() == 0 ? new String[0] : saved.split(",");
         values = new int[fields.length];

         for(int i = 0; i < fields.length; ++i) {
            // A field that is not a whole number throws NumberFormatException, and nothing is
            // cached for that key.
            values[i] = Integer.parseInt(fields[i]);
         }

         this.arrays.put(key, values);
      }

      return values;
   }

   // Makes the array hold count entries: new ones are 0, saved ones are kept.
   public final void setLimit(String key, int count) {
      int[] values = this.getIntArray(key);
      // For example, saved "2,3" with a count of 4 becomes [2,3,0,0] and a count of 1 becomes [2];
      // a negative count throws.
      if(values.length != count) {
         int[] resized = new int[count];
         System.arraycopy(values, 0, resized, 0, Math.min(count, values.length));
         // The cache now holds a new array, so any array fetched earlier for this key is no longer
         // the one that save writes.
         this.arrays.put(key, resized);
         this.save(key);
      }
   }

   public final void saveStars(String key, int index, int value) {
      // An index outside the array throws before anything is saved, so setLimit must have sized
      // the array first.
      this.getIntArray(key)[index] = value;
      this.save(key);
   }

   // Writes the key's array as it now stands.
   public final void save(String key) {
      StringBuilder text = new StringBuilder();
      int[] values = this.getIntArray(key);

      for(int i = 0; i < values.length; ++i) {
         // [3,0,2] is written as "3,0,2" and an empty array as "", which reads back as empty.
         text.append(i == 0 ? "" : ",").append(values[i]);
      }

      Preferences preferences = this.preferences();
      preferences.putString(key, text.toString());
      preferences.flush();
   }

   public final void addGems(int count) {
      Preferences preferences = this.preferences();
      // A missing gems entry counts as "0"; a stored 5 plus 3 becomes "8". A stored value that is
      // not a number throws.
      preferences.putString("gems", String.valueOf(Integer.parseInt(preferences.getString("gems", "0")) + count));
      preferences.flush();
   }
}
