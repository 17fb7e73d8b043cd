// Stand-in for the engine: a music track without a sound device; it remembers whether it plays.
package com.badlogic.gdx.audio;

import com.badlogic.gdx.files.FileHandle;

public class Music {
   private boolean playing;

   public Music(FileHandle file) {
   }

   public void play() {
      this.playing = true;
   }

   public void stop() {
      this.playing = false;
   }

   /**
    * Ignored here. In libGDX a looping track restarts at its end.
    */
   public void setLooping(boolean looping) {
   }

   public void dispose() {
      this.playing = false;
   }

   public boolean isPlaying() {
      return this.playing;
   }
}
