// Stand-in for the engine: a file of the app's assets, read through the Android AssetManager.
package com.badlogic.gdx.files;

import android.content.res.AssetManager;
import com.badlogic.gdx.utils.GdxRuntimeException;
import java.io.IOException;
import java.io.InputStream;

public class FileHandle {
   private final AssetManager assets;
   private final String path;

   public FileHandle(AssetManager assets, String path) {
      this.assets = assets;
      this.path = path;
   }

   public InputStream read() {
      try {
         return this.assets.open(this.path);
      } catch (IOException e) {
         throw new GdxRuntimeException("Error reading file: " + this.path, e);
      }
   }

   public String path() {
      return this.path;
   }
}
