package com.game.ui.adventure;

import com.game.ui.ProgressListener;
import com.game.entity.BallData;
import com.game.data.PlayerData;

/**
 * Challenge-mode check, run when the time bar finishes.
 */
final class TimeCheckListener implements ProgressListener {
    
    final GameScreen game;
    
    TimeCheckListener(GameScreen gameScreen) {
        this.game = gameScreen;
    }

    @Override
    public void onComplete() {
        // Reaching the target score passes after the HUD transition; otherwise the round is over.
        if(PlayerData.getScore() >= game.targetScore) {
            game.entities.setState(BallData.TimeUpState);
            this.game.hud.transitionTo(BallData.TimeUpState, new PassCompleteListener(this));
        }else {
            game.entities.setState(BallData.GameOverState);
        }
    }
}
