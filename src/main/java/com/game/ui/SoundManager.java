/*
 * Loads the sounds and music named in a manifest into fixed slot arrays, reading the file twice.
 * The constructor queues each path with the ResourceLoader base as Music or Sound; load() reads
 * the file again and stores each entry in the slot its first field names. play and playMusic check
 * the static enable flags shared by every instance, and dispose releases the base before the
 * filled slots.
 */
package com.game.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.GdxRuntimeException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public final class SoundManager extends ResourceLoader {
   /**
    * Shared by all instances and checked on each play call; stopMusic does not read musicEnabled.
    */
   public static boolean soundEnabled = true;
   public static boolean musicEnabled = true;
   /**
    * Manifest slots must be 0 to 29 for sounds and 0 or 1 for music, or the array store in load
    * throws.
    */
   private final int maxSounds;
   private final int maxMusic;
   private Sound[] sounds;
   private Music[] musics;
   private String path;

   // Each manifest line reads slot,kind,path where kind "music" marks a music track
   public SoundManager(String path) {
      this.maxSounds = 30;
      this.maxMusic = 2;
      this.sounds = new Sound[this.maxSounds];
      this.musics = new Music[this.maxMusic];
      this.path = path;
      // Every line needs at least three fields; a blank line splits into one field and fields[1]
      // throws.
      BufferedReader reader = new BufferedReader(new InputStreamReader(Gdx.files.internal(this.path).read()), 64);

      try {
         while(true) {
            String line;
            if((line = reader.readLine()) == null) {
               break;
            }

            line = line.trim();
            String[] fields = line.split(",");
            // Only the kind field is read here; the slot number is not parsed until load.
            if(fields[1].equals("music")) {
               this.queue(fields[2], Music.class);
            } else {
               this.queue(fields[2], Sound.class);
            }
         }

         return;
      } catch (IOException e) {
         throw new GdxRuntimeException("Error reading polygon shape file: " + this.path);
      } finally {
         try {
            reader.close();
         } catch (IOException ignored) {
            ;
         }

      }
   }

   public final void play(int id) {
      if(soundEnabled) {
         // Plays at full volume; id must name a slot filled by load, or sounds[id] is null.
         this.sounds[id].play(1.0F);
      }
   }

   public final void playMusic(int id) {
      if(musicEnabled) {
         this.musics[0].setLooping(true);
         this.musics[0].play();
      }
   }

   public final void stopMusic(int id) {
      this.musics[0].stop();
   }

   @Override
   public final void load() {
      FileHandle manifest = Gdx.files.internal(this.path);
      BufferedReader reader = new BufferedReader(new InputStreamReader(manifest.read()), 64);

      try {
         while(true) {
            String line;
            if((line = reader.readLine()) == null) {
               return;
            }

            line = line.trim();
            String[] fields = line.split(",");
            // A non-numeric slot throws NumberFormatException before anything is stored for that
            // line.
            int slot = Integer.parseInt(fields[0]);
            String kind = fields[1];
            String assetPath = fields[2];
            if(kind.equals("music")) {
               Music music = Gdx.audio.newMusic(Gdx.files.internal(assetPath));
               this.musics[slot] = music;
            } else {
               this.sounds[slot] = (Sound)this.get(assetPath, Sound.class);
            }
         }
      } catch (IOException e) {
         throw new GdxRuntimeException("Error reading polygon shape file: " + this.path);
      } finally {
         try {
            reader.close();
         } catch (IOException ignored) {
            ;
         }

      }
   }

   @Override
   public final synchronized void dispose() {
      // The base class is released first; empty sound and music slots are skipped.
      super.dispose();

      for(int i = 0; i < this.maxSounds; ++i) {
         if(this.sounds[i] != null) {
            this.sounds[i].dispose();
         }
      }

      for(int i = 0; i < this.maxMusic; ++i) {
         if(this.musics[i] != null) {
            this.musics[i].dispose();
         }
      }

   }
}
