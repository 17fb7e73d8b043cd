/*
 * Runs a single timed transition: transitionTo arms it, update counts it down and fires the
 * callback once, and draw shows the banner only while a callback is pending.
 */
package com.game.hud;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.u_2;
import com.game.ui.AtlasManager;
import com.game.ui.IntCallback;

/**
 * The play screen's transitions: transitionTo shows its banner ("timeup" in the effect atlas) for a
 * moment, then calls back with the state it was given.
 */
public final class Hud {
	/** Seconds a transition is shown. */
	static final float TIME = 1.5f;
	private final AtlasManager atlas;
	private Sprite banner;
	private IntCallback callback;
	private int state;
	private float left;

	public Hud(AtlasManager atlas) {
		this.atlas = atlas;
	}

	public final void transitionTo(int state, IntCallback callback) {
		this.state = state;
		this.callback = callback;
		left = TIME;
	}

	public final void update(float delta) {
		// The countdown runs only while a callback is pending; the callback is cleared before it
		// is called, so it can start another transition.
		if (callback != null && (left -= delta) <= 0) {
			IntCallback done = callback;
			callback = null;
			done.onResult(state);
		}
	}

	public final void draw(u_2 batch) {
		if (callback == null || atlas == null) {
			return;
		}
		if (banner == null) {
			// Looked up on the first draw and kept until dispose.
			banner = atlas.findRegion("effort", "timeup");
		}
		// centred on the field, left of the HUD strip
		batch.draw(banner, 215 - banner.getRegionWidth() / 2, 400 - banner.getRegionHeight() / 2,
				banner.getRegionWidth(), banner.getRegionHeight(), 0);
	}

	public final void dispose() {
		callback = null;
		banner = null;
	}
}
