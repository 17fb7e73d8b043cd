/*
 * Turns touches on the game screen into frog and pause-button actions on the GameScreen it holds.
 * Each handler first passes the screen coordinates through game.camera.a and then works on the
 * result. touchDown records in game.inputBlocked whether the press began on the frog, and
 * touchDragged and touchUp read that flag. So a press on the frog ignores drags and fires when
 * released over the frog, while any other press aims at the touch point. touchDown always returns
 * false, so the stage after this adapter in the multiplexer also sees every press.
 */
package com.game.ui.adventure;

import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.math.Vector3;
import com.game.main.MainGame;
import com.game.ui.SpriteUtils;

final class GameInputAdapter extends InputAdapter {
    final GameScreen game;
    
    GameInputAdapter(GameScreen game) {
        this.game = game;
    }
    
    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {
        
        Vector3 location = new Vector3();
        location.set(screenX , screenY, 0);
        this.game.camera.a(location);
        
        // After a press on the frog, a drag does not aim, and returning false lets the multiplexer
        // pass it on to the stage.
        if(this.game.inputBlocked) {
            return false;
        }else {
            this.game.frog.aimAt(location);
            
            return super.touchDragged(screenX, screenY, pointer);
        }
    }
    
    @Override
    public boolean touchUp(int screenX, int screenY, int pointer,int button) {
        Vector3 location = new Vector3();
        location.set(screenX, screenY, 0);
        this.game.camera.a(location);
        
        // Every release lets the button go, whether or not the touch was on it.
        this.game.pauseButton.release();
        
        // releasing on the frog after pressing it fires
        if(this.game.inputBlocked && this.game.frog.isInside(location.x, location.y)) {
            this.game.frog.fire();
            return false;
        }else {
            this.game.frog.aimAt(location);
            
            if(SpriteUtils.containsPoint(location, game.pauseButton.getBounds())) {
                this.game.state = GameState.pause;
                this.game.pauseScreen.a();
                MainGame.soundConfig.play(18);
                // Returning true stops the multiplexer here, so the stage never sees a release on
                // the pause button.
                return true;
            }
            this.game.frog.cancelAim();
            
            return super.touchUp(screenX, screenY, pointer, button);
        }
    }
    
    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        Vector3 location = new Vector3();
        location.set(screenX, screenY, 0);
        this.game.camera.a(location);
        if(this.game.frog.isInside(location.x, location.y)) {
            this.game.inputBlocked = true;
        }else {
            this.game.inputBlocked = false;         
            this.game.frog.aimAt(location);
            
            if(SpriteUtils.containsPoint(location, game.pauseButton.getBounds())) {
                this.game.pauseButton.press();
            }
        }
        return false;
    }
}
