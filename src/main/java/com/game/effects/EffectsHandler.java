/*
 * BallActor adds pops and stars, EntityManager adds power-up sprites through SpeedConfig.effects,
 * and Frog.draw draws it on the top batch after the frog and the shots.
 */
package com.game.effects;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.u_2;

/**
 * Shows the short effects that play triggers: a sprite seen for a while, gliding from (x, y) to
 * (toX, toY).
 */
public interface EffectsHandler {
	/** Drops every effect: a level starts. */
	public void start();

	public void add(Sprite sprite, float x, float y, float toX, float toY, float time);

	public void draw(u_2 batch, float delta);
}
