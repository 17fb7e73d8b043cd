/*
 * a() sets 0.95 through d() on event.d() and attaches an action built from 1.1 and 0.95 pairs; b()
 * calls b() on it and sets d(1.0f). Both then defer to the superclass.
 */
package com.game.ui.adventure;

import com.badlogic.gdx.f.a.a.a_2;
import com.badlogic.gdx.f.a.f;

public class ScaleButtonListener extends com.badlogic.gdx.f.a.c.g {
    @Override
    public final boolean a(f event, float x, float y, int pointer, int button) {
        event.d().d(0.95f);
        event.d().a(a_2.a(-1, a_2.a(a_2.b(1.1f, 1.1f, 0.7f), a_2.b(0.95f, 0.95f, 0.6f))));
        return super.a(event, x, y, pointer, button);
    }

    @Override
    public final void b(f event, float x, float y, int pointer, int button) {
        event.d().b();
        event.d().d(1.0f);
        super.b(event, x, y, pointer, button);
    }
}
