// Stand-in for the engine: hands each event to its processors in order until one returns true.
package com.badlogic.gdx;

import java.util.ArrayList;
import java.util.List;

public class InputMultiplexer implements InputProcessor {
   private final List<InputProcessor> processors = new ArrayList<>();

   public void addProcessor(InputProcessor processor) {
      this.processors.add(processor);
   }

   public void removeProcessor(InputProcessor processor) {
      this.processors.remove(processor);
   }

   private InputProcessor[] all() {
      return this.processors.toArray(new InputProcessor[0]);
   }

   public boolean keyDown(int keycode) {
      for(InputProcessor p : this.all()) if(p.keyDown(keycode)) return true;
      return false;
   }

   public boolean keyUp(int keycode) {
      for(InputProcessor p : this.all()) if(p.keyUp(keycode)) return true;
      return false;
   }

   public boolean touchDown(int x, int y, int pointer, int button) {
      for(InputProcessor p : this.all()) if(p.touchDown(x, y, pointer, button)) return true;
      return false;
   }

   public boolean touchUp(int x, int y, int pointer, int button) {
      for(InputProcessor p : this.all()) if(p.touchUp(x, y, pointer, button)) return true;
      return false;
   }

   public boolean touchDragged(int x, int y, int pointer) {
      for(InputProcessor p : this.all()) if(p.touchDragged(x, y, pointer)) return true;
      return false;
   }
}
