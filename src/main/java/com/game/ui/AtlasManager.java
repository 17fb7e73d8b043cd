/*
 * Builds named lookups of atlases, texture sprites, bitmap fonts, animations and digit fonts from
 * one comma-separated manifest read in two passes. The constructor queues every TextureAtlas,
 * Texture and BitmapFont path with the ResourceLoader base; load() reads the manifest again,
 * fetches those paths with get() and fills the maps in line order, so an atlas line must come
 * before the Animation, Animation2 and SpriteFont lines that name it. The loaded flag lets load
 * run its body once. Callers then read through findRegion, createAnimation, getFrames, getFont and
 * getSpriteFont, and dispose releases atlases and fonts before the base.
 */
package com.game.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.GdxRuntimeException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class AtlasManager extends ResourceLoader {
   /**
    * Keyed by manifest name; "default" maps to the empty defaultAtlas, and Animation and
    * SpriteFont lines look their atlas up here by the name given in their third field.
    */
   private Map<String, TextureAtlas> atlases = new HashMap<String, TextureAtlas>();
   /**
    * Sprites built from Texture lines, reached through findRegion with the atlas name "sprite".
    */
   private Map<String, Sprite> sprites = new HashMap<String, Sprite>();
   private Map<String, BitmapFont> fonts = new HashMap<String, BitmapFont>();
   private Map<String, NumberDisplay> spriteFonts = new HashMap<String, NumberDisplay>();
   private Map<String, AnimationData> animations = new HashMap<String, AnimationData>();
   /**
    * Set only at the end of a load that reads the whole file, so later calls do nothing.
    */
   private boolean loaded = false;
   TextureAtlas defaultAtlas = new TextureAtlas();
   private String path;
   private FileHandle file;

   /**
    * The manifest is read here once already; the file handle is kept so load() can read it a
    * second time.
    */
   public AtlasManager(String path) {
      this.path = path;
      this.atlases.put("default", this.defaultAtlas);
      this.file = Gdx.files.internal(path);
      this.parseManifest(this.file);
   }

   // Queues the files named in the manifest; each line reads type,name,path,...
   private void parseManifest(FileHandle manifest) {
      BufferedReader reader = new BufferedReader(new InputStreamReader(manifest.read()), 64);
      String line = null;

      try {
         while(true) {
            line = reader.readLine();
            if(line == null) {
               return;
            }

            line = line.trim();
            String[] fields = line.split(",");
            if(fields[0].equals("TextureAtlas")) {
               this.queue(fields[2], TextureAtlas.class);
            }

            if(fields[0].equals("Texture")) {
               this.queue(fields[2], Texture.class);
            }

            if(fields[0].equals("BitmapFont")) {
               this.queue(fields[2], BitmapFont.class);
            }

            if(fields[0].equals("Animation")) {
               ;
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

   /**
    * The atlas name "sprite" returns the stored Texture-line sprite itself; any other name asks
    * that atlas for a new sprite on each call, and an unknown atlas yields null.
    */
   public final Sprite findRegion(String atlasName, String regionName) {
      if(atlasName.equals("sprite")) {
         return this.sprites.get(regionName);
      } else {
         TextureAtlas atlas = this.atlases.get(atlasName);
         return atlas == null?null:atlas.createSprite(regionName);
      }
   }

   /**
    * Copies every stored frame into a new Sprite, so the returned Animation shares no sprites with
    * getFrames or other calls; the name must come from an Animation or Animation2 line, since data
    * is used without a null check.
    */
   public final Animation createAnimation(String name) {
      AnimationData data = this.animations.get(name);
      Sprite[] frames = new Sprite[data.frames.length];

      for(int i = 0; i < data.frames.length; ++i) {
         frames[i] = new Sprite(data.frames[i]);
      }

      return new Animation(data.frameDuration, frames);
   }

   @Override
   public final void load() {
      if(!this.loaded) {
         BufferedReader reader = new BufferedReader(new InputStreamReader(this.file.read()), 64);
         String line = null;

         try {
            while(true) {
               if((line = reader.readLine()) == null) {
                  break;
               }

               line = line.trim();
               // Every line needs at least three comma-separated fields, because fields 1 and 2
               // are read before the type is checked; a blank line splits into one field and
               // throws.
               String[] fields = line.split(",");
               String type = fields[0];
               String name = fields[1];
               String assetPath = fields[2];
               if(type.equals("TextureAtlas")) {
                  this.atlases.put(name, (TextureAtlas)this.get(assetPath, TextureAtlas.class));
               } else if(type.equals("Texture")) {
                  // Region x, y, width and height follow the path, as in
                  // Texture,name,path,x,y,w,h.
                  int regionX = Integer.parseInt(fields[3]);
                  int regionY = Integer.parseInt(fields[4]);
                  int regionWidth = Integer.parseInt(fields[5]);
                  int regionHeight = Integer.parseInt(fields[6]);
                  Texture texture = (Texture)this.get(assetPath, Texture.class);
                  texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
                  this.sprites.put(name, new Sprite(texture, regionX, regionY, regionWidth, regionHeight));
               } else if(type.equals("BitmapFont")) {
                  this.fonts.put(name, (BitmapFont)this.get(assetPath, BitmapFont.class));
               } else if(fields[0].equals("Animation")) {
                  // After the atlas name come frame count, frame duration and region base name;
                  // frames are numbered from 1, so count 3 with base run gives run1, run2, run3,
                  // while count 1 uses the base alone.
                  TextureAtlas atlas = this.atlases.get(fields[2]);
                  int frameCount = Integer.parseInt(fields[3]);
                  Sprite[] frames = new Sprite[frameCount];
                  if(frameCount == 1) {
                     frames[0] = atlas.createSprite(fields[5]);
                  } else {
                     for(int i = 1; i <= frames.length; ++i) {
                        frames[i - 1] = atlas.createSprite(fields[5] + i);
                     }
                  }

                  AnimationData data = new AnimationData(this);
                  data.frameDuration = Float.parseFloat(fields[4]);
                  data.frames = frames;
                  this.animations.put(fields[1], data);
               } else if(fields[0].equals("Animation2")) {
                  TextureAtlas atlas = this.atlases.get(fields[2]);
                  int frameCount = Integer.parseInt(fields[3]);
                  Sprite[] frames = new Sprite[frameCount];
                  if(frameCount == 1) {
                     frames[0] = atlas.createSprite(fields[5]);
                  } else {
                     // frame numbers start after the offset in the seventh field
                     for(int i = 1; i <= frames.length; ++i) {
                        // With offset 4 and count 2 the regions are base5 and base6.
                        int frameNumber = Integer.parseInt(fields[6]) + i;
                        frames[i - 1] = atlas.createSprite(fields[5] + frameNumber);
                     }
                  }

                  AnimationData data = new AnimationData(this);
                  data.frameDuration = Float.parseFloat(fields[4]);
                  data.frames = frames;
                  this.animations.put(fields[1], data);
               } else if(fields[0].equals("SpriteFont")) {
                  // Field 3 names the region, field 4 gives the digit height and field 5 the x
                  // where digit 0 starts inside it.
                  TextureRegion region = this.atlases.get(fields[2]).findRegion(fields[3]);
                  if(region == null) {
                     System.out.println(fields[3]);
                  }

                  region.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
                  int[] digitWidths = new int[10];
                  // a digit without a width of its own takes the previous one
                  int digitWidth = 0;

                  // Widths come from fields 6 to 15; with only 8 and 10 given, digit 0 gets 8 and
                  // digits 1 to 9 get 10, and with none every width is 0.
                  for(int i = 0; i < digitWidths.length; ++i) {
                     if(fields.length > i + 6) {
                        digitWidth = Integer.parseInt(fields[i + 6]);
                     }

                     digitWidths[i] = digitWidth;
                  }

                  NumberDisplay display = new NumberDisplay(region, digitWidths, Integer.parseInt(fields[4]), Integer.parseInt(fields[5]));
                  this.spriteFonts.put(fields[1], display);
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

         // An IOException is thrown before this line, leaving the flag false so a later load reads
         // again.
         this.loaded = true;
      }
   }

   /**
    * Returns the stored array itself, not copies, so callers share these sprites, unlike
    * createAnimation.
    */
   public final Sprite[] getFrames(String name) {
      return this.animations.get(name).frames;
   }

   @Override
   public final synchronized void dispose() {
      Iterator<TextureAtlas> atlasIterator = this.atlases.values().iterator();

      while(atlasIterator.hasNext()) {
         atlasIterator.next().dispose();
      }

      Iterator<BitmapFont> fontIterator = this.fonts.values().iterator();

      while(fontIterator.hasNext()) {
         fontIterator.next().dispose();
      }

      super.dispose();
   }

   /**
    * Each caller gets its own NumberDisplay built from the stored digits, with fresh value and
    * alignment and no indicator; an unknown name passes null to the copy constructor, which
    * dereferences it.
    */
   public final NumberDisplay getSpriteFont(String name) {
      return new NumberDisplay(this.spriteFonts.get(name));
   }

   public final BitmapFont getFont(String name) {
      return this.fonts.get(name);
   }
}
