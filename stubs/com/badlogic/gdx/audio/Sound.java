// Stand-in for the engine: a sound effect without a sound device; it counts how often it was played.
package com.badlogic.gdx.audio;

import com.badlogic.gdx.files.FileHandle;

public class Sound {
   private int plays;

   public Sound(FileHandle file) {
   }

   public long play(float volume) {
      return ++this.plays;
   }

   public int getPlayCount() {
      return this.plays;
   }

   public void dispose() {
   }
}
