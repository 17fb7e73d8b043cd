/*
 * Sends the "over_menu" event to its InfoScreen's game when the type is 8; other types do nothing.
 */
package com.game.ui.adventure;

final class OverMenuListener implements a.a.m {
    final InfoScreen owner;

    OverMenuListener(InfoScreen owner) {
        this.owner = owner;
    }

    @Override
    public final void a(int type, a.a.a_2 source) {
        if (type == 8)
            owner.game.onEvent("over_menu");
    }
}
