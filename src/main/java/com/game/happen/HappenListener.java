/*
 * Receives the events that HappenScheduler picks; every method except universalEvent gets the
 * matched table entry's level as its argument.
 */
package com.game.happen;

public interface HappenListener {
	public void shootArrow(int amount);

	public void dropBomb(int level);

	public void dropLightBomb(int amount);

	public void launchLightBall(int amount);

	public void aimBall(int amount);

	public void universalEvent();

	public void pauseGame(int amount);

	public void slowDown(int amount);

	public void reverseRail(int amount);

}
