// Stand-in for the engine: Gdx.input, the current input processor and which keys are held down.
package com.badlogic.gdx;

import java.util.HashSet;
import java.util.Set;

public class Input {
   private final Set<Integer> pressed = new HashSet<>();
   private InputProcessor processor;

   public void setInputProcessor(InputProcessor processor) {
      this.processor = processor;
   }

   public InputProcessor getInputProcessor() {
      return this.processor;
   }

   public boolean isKeyPressed(int keycode) {
      return this.pressed.contains(keycode);
   }

   // Called by the backend for each key event from its view.
   public void setKeyPressed(int keycode, boolean down) {
      if(down) {
         this.pressed.add(keycode);
      } else {
         this.pressed.remove(keycode);
      }
   }
}
