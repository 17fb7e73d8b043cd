/*
 * a() sets e(0.0f) on event.d() and attaches an action built from 0, 0 and -3600, 10.2; b() calls
 * b() on it and sets d(1.0f). Both then defer to the superclass.
 */
package com.game.ui.adventure;

import com.badlogic.gdx.f.a.a.a_2;
import com.badlogic.gdx.f.a.f;

public class SpinButtonListener extends com.badlogic.gdx.f.a.c.g {
    @Override
    public final boolean a(f event, float x, float y, int pointer, int button) {
        event.d().e(0.0f);
        event.d().a(a_2.a(-1, a_2.a(a_2.a(0.0f, 0.0f, null), a_2.a(-3600.0f, 10.2f, null))));
        return super.a(event, x, y, pointer, button);
    }

    @Override
    public final void b(f event, float x, float y, int pointer, int button) {
        event.d().b();
        event.d().d(1.0f);
        super.b(event, x, y, pointer, button);
    }
}
