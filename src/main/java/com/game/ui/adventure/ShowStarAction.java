package com.game.ui.adventure;

import com.badlogic.gdx.f.a.b_2;
import com.game.ui.ActorRunnable;

/**
 * The button argument receives the level button and target receives that level's info. Running it
 * sets c(true) on the button.
 */
final class ShowStarAction extends ActorRunnable {
    final AdventureScreen screen;

    ShowStarAction(AdventureScreen screen, b_2 button, Object target) {
        super(button, target);
        this.screen = screen;
    }

    @Override
    public final void run() {
        ((com.badlogic.gdx.f.a.b.f) getActor()).c(true);
    }
}
