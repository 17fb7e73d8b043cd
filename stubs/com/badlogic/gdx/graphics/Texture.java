// Stand-in for the engine: a texture that is never uploaded; its size comes from the PNG header.
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.GdxRuntimeException;
import java.io.DataInputStream;
import java.io.IOException;

public class Texture {
   public enum TextureFilter { Linear }

   private final String name;
   private final int width;
   private final int height;

   public Texture(FileHandle file) {
      // PNG: 8-byte signature, IHDR length and type, then width and height as big-endian ints.
      this.name = file.path().substring(file.path().lastIndexOf('/') + 1);
      try (DataInputStream in = new DataInputStream(file.read())) {
         in.skipBytes(16);
         this.width = in.readInt();
         this.height = in.readInt();
      } catch (IOException e) {
         throw new GdxRuntimeException("Not a PNG file: " + file.path(), e);
      }
   }

   public int getWidth() {
      return this.width;
   }

   public int getHeight() {
      return this.height;
   }

   public void setFilter(TextureFilter min, TextureFilter mag) {
   }

   public void dispose() {
   }

   @Override
   public String toString() {
      return this.name;
   }
}
