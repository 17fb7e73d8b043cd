package com.game.ui.adventure;

/**
 * Input goes to the stage only from an action queued in AdventureScreen.a(), not directly there.
 */
final class SetInputAction implements Runnable {
    final AdventureScreen screen;

    SetInputAction(AdventureScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void run() {
        com.badlogic.gdx.h.d.setInputProcessor(this.screen.stage);
    }
}
