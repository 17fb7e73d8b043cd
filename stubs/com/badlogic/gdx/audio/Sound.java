// Stand-in for the engine: a sound effect without a sound device.
package com.badlogic.gdx.audio;

import com.badlogic.gdx.files.FileHandle;

public class Sound {
   public Sound(FileHandle file) {
   }

   public long play(float volume) {
      // Always 0 here. libGDX returns the id of the playing instance.
      return 0L;
   }

   public void dispose() {
   }
}
