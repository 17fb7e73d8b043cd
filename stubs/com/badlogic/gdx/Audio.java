// Stand-in for the engine: Gdx.audio, makes plain Music (no sound device).
package com.badlogic.gdx;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.files.FileHandle;

public class Audio {
   public Music newMusic(FileHandle file) {
      return new Music(file);
   }
}
