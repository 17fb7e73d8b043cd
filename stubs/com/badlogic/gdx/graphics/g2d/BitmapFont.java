// Stand-in for the engine: a bitmap font; nothing draws text with it here.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.files.FileHandle;

public class BitmapFont {
   public BitmapFont(FileHandle file) {
   }

   public void dispose() {
   }
}
