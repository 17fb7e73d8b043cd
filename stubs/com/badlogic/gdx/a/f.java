// Stand-in for the engine: the asset manager; files are queued, then loaded one per step a().
package com.badlogic.gdx.a;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.GdxRuntimeException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class f {
   private final List<String> queued = new ArrayList<>();
   private final Map<String, Class> types = new HashMap<>();
   private final Map<String, Object> loaded = new HashMap<>();

   public synchronized void a(String path, Class type) {
      if(!this.types.containsKey(path)) {
         this.types.put(path, type);
         this.queued.add(path);
      }
   }

   // Loads the next queued file; true once nothing is left.
   public synchronized boolean a() {
      if(!this.queued.isEmpty()) {
         String path = this.queued.remove(0);
         this.loaded.put(path, load(Gdx.files.internal(path), this.types.get(path)));
      }
      return this.queued.isEmpty();
   }

   private static Object load(FileHandle file, Class type) {
      if(type == Texture.class) return new Texture(file);
      if(type == TextureAtlas.class) return new TextureAtlas(file);
      try {
         file.read().close();
      } catch (java.io.IOException e) {
         throw new GdxRuntimeException("Error reading file: " + file.path(), e);
      }
      if(type == BitmapFont.class) return new BitmapFont(file);
      if(type == Sound.class) return new Sound(file);
      if(type == Music.class) return new Music(file);
      throw new GdxRuntimeException("No loader for type: " + type);
   }

   public synchronized float c() {
      return this.types.isEmpty() ? 1.0F : (float)this.loaded.size() / this.types.size();
   }

   public synchronized Object b(String path, Class type) {
      Object asset = this.loaded.get(path);
      if(asset == null || !type.isInstance(asset)) {
         throw new GdxRuntimeException("Asset not loaded: " + path);
      }
      return asset;
   }

   /**
    * The assets are only forgotten and none is disposed, unlike libGDX's AssetManager, which
    * disposes each loaded asset.
    */
   public synchronized void dispose() {
      this.queued.clear();
      this.types.clear();
      this.loaded.clear();
   }
}
