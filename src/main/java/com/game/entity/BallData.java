/*
 * Defines the shared game-state codes and the record a BallActor fills for its rail: its balls
 * tail first, the spawn count, the combo count, and points moved from pending to points on each
 * update.
 */
package com.game.entity;

import java.util.ArrayList;

import com.game.core.SpeedConfig;

/**
 * The game states (EntityManager's) and one rail's data: its balls, tail first, how many it has
 * spawned, what it is worth and the points it scored in the last frame.
 */
public final class BallData {
	/** Play: the chains roll and the frog shoots. */
	public static final int PlayState = 0;
	/** A ball reached a hole, or challenge time ran out short of the target. */
	public static final int GameOverState = 1;
	/** Every rail spawned its limit and is empty. */
	public static final int GamePassState = 2;
	/** Challenge time ran out with the target reached: the chains stop. */
	public static final int TimeUpState = 3;
	/** Points for one ball removed (times the combo step). */
	public static final int BALL_POINTS = 10;

	/** One ball: its distance along the rail and its colour. */
	public static final class Ball {
		public float pos;
		public int colour;

		public Ball(float pos, int colour) {
			this.pos = pos;
			this.colour = colour;
		}
	}

	final ArrayList<Ball> balls = new ArrayList<Ball>();
	int spawned, points, pending, combo;
	private final int score;

	/**
	 * Set once, by BallActor, to its spawn limit times BALL_POINTS.
	 */
	BallData(int score) {
		this.score = score;
	}

	/** The ball colours in play: 3 to 6 by the speed level. */
	public static int colours() {
		// Clamped to 3 through 6: speedLevel 2 gives 3, speedLevel 4 gives 4, and speedLevel 9
		// gives 6.
		return Math.max(3, Math.min(6, SpeedConfig.speedLevel));
	}

	/** What the rail is worth: every ball it spawns removed once. */
	public final int getScore() {
		return score;
	}

	/** Points scored on this rail since its previous frame. */
	public final int getPoints() {
		return points;
	}
}
