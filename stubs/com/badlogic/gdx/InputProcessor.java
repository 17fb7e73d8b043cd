// Stand-in for the engine: receives keys and touches (view pixels, y down) from the backend.
package com.badlogic.gdx;

public interface InputProcessor {
   boolean keyDown(int keycode);

   boolean keyUp(int keycode);

   boolean touchDown(int x, int y, int pointer, int button);

   boolean touchUp(int x, int y, int pointer, int button);

   boolean touchDragged(int x, int y, int pointer);
}
