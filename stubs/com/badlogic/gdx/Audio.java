// Stand-in for the engine: Gdx.audio, makes plain Music and Sound (no sound device).
package com.badlogic.gdx;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.files.FileHandle;

public class Audio {
   public Music newMusic(FileHandle file) {
      return new Music(file);
   }

   public Sound newSound(FileHandle file) {
      return new Sound(file);
   }
}
