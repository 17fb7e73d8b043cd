/*
 * Answers exit events by asking libGDX to exit the app, then finishing the owning activity.
 */
package com.telneria.marbleblast;

import com.badlogic.gdx.Gdx;

final class MainExitListener implements OnExitListener {
	final MainActivity activity;

	MainExitListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onExitEvent() {
		Gdx.app.exit();
		this.activity.finish();
	}
}
