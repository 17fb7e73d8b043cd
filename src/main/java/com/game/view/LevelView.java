/*
 * Declares view callbacks for setting speed, spawning rails from a list of front balls, placing a
 * ball, showing a stage and moving an aim.
 */
package com.game.view;

import com.game.core.SpeedConfig;
import com.game.rail.BallData;
import com.game.ui.Node;

import java.util.LinkedList;

public interface LevelView {
	public void setSpeedConfig(SpeedConfig speedConfig);
	public void spawnRails(LinkedList frontBalls,int count,boolean aimFirst,Node start);
	public void placeBall(BallData bal,SpeedConfig speedConfig);
	public void showStage(int stage);
	public void moveTo(int aimId,float dx,float dy);
}
