/*
 * On a(f) it gives the screen's stage an action built with 0.0 and 0.3 that runs BackAction, so
 * goBack runs from the stage.
 */
package com.game.ui.adventure;

import com.badlogic.gdx.f.a.a.a_2;
import com.badlogic.gdx.f.a.f;

final class BackButtonListener extends ScaleButtonListener {
    final AdventureScreen screen;

    BackButtonListener(AdventureScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void a(f event) {
        this.screen.stage.a(a_2.a(a_2.b(0.0F, 0.3F, null), a_2.a(new BackAction(this))));
    }
}
