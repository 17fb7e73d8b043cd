/*
 * BallActor.setListener takes one, and BallActor calls prepare when its chain's head reaches the
 * rail's end.
 */
package com.game.entity;

/**
 * What the overlays and the chains ask of the play screen.
 */
public interface OverHandler {
	public void prepare();

	public void resume();

	public void restart();

	public void toMenu();

	public void nextLevel();
}
