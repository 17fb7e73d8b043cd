// Stand-in for the engine: a texture that is never uploaded, known by its file name.
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.files.FileHandle;

public class Texture {
   public enum TextureFilter { Linear }

   private final String name;

   public Texture(FileHandle file) {
      this.name = file.path().substring(file.path().lastIndexOf('/') + 1);
   }

   /**
    * Ignored here, since nothing is uploaded that a filter could apply to.
    */
   public void setFilter(TextureFilter min, TextureFilter mag) {
   }

   @Override
   public String toString() {
      return this.name;
   }
}
