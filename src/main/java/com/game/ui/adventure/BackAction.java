/*
 * Calls goBack on the game of its listener's screen, then plays sound 18; BackButtonListener hands
 * it to the stage.
 */
package com.game.ui.adventure;

import com.game.main.MainGame;

final class BackAction implements Runnable {
    final BackButtonListener listener;

    BackAction(BackButtonListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        this.listener.screen.game.goBack();
        MainGame.soundConfig.play(18);
    }
}
