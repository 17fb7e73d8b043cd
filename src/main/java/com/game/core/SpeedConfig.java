/*
 * Holds level-wide settings and the effects handler as mutable statics; BallActor reads speedLevel
 * and speedFactor once, in its constructor, so later changes don't reach a chain already built.
 */
package com.game.core;

import com.game.effects.EffectsHandler;

/**
 * The speed settings of the level being played: LevelData sets speedFactor from the level number,
 * GameScreen sets speedLevel and the effects.
 */
public final class SpeedConfig {
	/** Turns a rail's ShotConfig speed into world units per second (with speedLevel). */
	public static float speedFactor = 1.0f / 26;
	/** The level's difficulty step: it scales the roll speed and gives the number of ball colours. */
	public static int speedLevel = 4;
	public static EffectsHandler effects;
}
