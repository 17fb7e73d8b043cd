package com.game.ui.adventure;

final class ContinueAction implements Runnable {
    final ContinueButtonListener listener;

    ContinueAction(ContinueButtonListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        // Starts currentLevel + 1 through continueLevel, which also resets LevelData's per-folder
        // count.
        this.listener.screen.continueLevel();
    }
}
