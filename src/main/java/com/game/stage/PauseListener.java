package com.game.stage;

import com.game.ui.Widget;
import com.game.ui.WidgetListener;

final class PauseListener implements WidgetListener {
	final GameStage gameStage;

	PauseListener(GameStage host) {
		gameStage = host;
	}

	@Override
	public final void onEvent(Widget actor) {
		if (actor.getName().equals("pause")) {
			// Only the widget named "pause" is acted on, and every other name is ignored.
			gameStage.game.c();
		}
	}
}
