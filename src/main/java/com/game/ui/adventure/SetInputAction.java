/*
 * Makes AdventureScreen's stage the Gdx input processor; AdventureScreen.a() places it at the end
 * of the stage's opening action.
 */
package com.game.ui.adventure;

import com.badlogic.gdx.Gdx;

final class SetInputAction implements Runnable {
    final AdventureScreen screen;

    SetInputAction(AdventureScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void run() {
        Gdx.input.setInputProcessor(this.screen.stage);
    }
}
