/*
 * Callback that OverScreen.a() registers with 8: whatever type arrives, it sets animationDone,
 * gives Gdx input to the stage, and calls refresh and setVisible(false) on MainGame.platform when
 * it is set.
 */
package com.game.ui.adventure;

import com.badlogic.gdx.Gdx;
import com.game.main.MainGame;

final class OverAnimationListener implements a.a.m {
    final OverScreen screen;

    OverAnimationListener(OverScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void a(int type, a.a.a_2 source) {
        this.screen.animationDone = true;
        Gdx.input.setInputProcessor(screen.stage);

        if(MainGame.platform != null){
			MainGame.platform.refresh();
			MainGame.platform.setVisible(false);
		}
    }
}
