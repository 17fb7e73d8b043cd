/*
 * Holds a rail's speed and spawn limit as two plain ints with no checks, so zero or negative
 * values are kept exactly as given.
 */
package com.game.rail;

/**
 * A rail's chain settings: the speed it rolls at (with SpeedConfig) and how many balls it spawns.
 */
public final class ShotConfig {
	/**
	 * Both fields are 0 until their setters run.
	 */
	private int speed, limit;

	public final void setSpeed(int speed) {
		this.speed = speed;
	}

	public final void setLimit(int limit) {
		this.limit = limit;
	}

	public final int getSpeed() {
		return speed;
	}

	public final int getLimit() {
		return limit;
	}
}
