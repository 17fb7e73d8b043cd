/*
 * Forwards clicks on the actor named "pause" to c() on the owning stage's game; it ignores every
 * other click.
 */
package com.game.stage;

import com.game.ui.ClickListener;
import com.game.ui.UiActor;

final class PauseListener implements ClickListener {
	final GameStage gameStage;

	PauseListener(GameStage host) {
		gameStage = host;
	}

	@Override
	public final void onClick(UiActor actor) {
		if (actor.getName().equals("pause")) {
			gameStage.game.c();
		}
	}
}
