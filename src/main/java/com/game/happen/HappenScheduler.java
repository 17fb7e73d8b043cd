/*
 * Fires one random game event every few seconds by checking a pre-rolled value in 0..999 against a
 * table of ranges. setListener must be called before update: it stores the listener and fills
 * randomValues. update then adds up frame time, and once the interval passes it takes the next
 * value and calls the listener method of the first entry whose range holds it. The table and base
 * interval are static, so setIntervals changes them for every instance.
 */
package com.game.happen;

import java.util.Random;

public final class HappenScheduler {
	HappenListener listener;
	/**
	 * Starting at -2 delays the first event by two extra seconds.
	 */
	private float elapsed = -2;
	private static float baseInterval = 3f;
	/**
	 * Entries 0 and 1 lie below every possible roll and the match loop starts at 2, so they never
	 * fire; entry 0's weight is used only to shorten the fire interval.
	 */
	private static HappenEntry[] happenTable = { new HappenEntry(-200, -200 + 8, 0, null, 30, 26),
			new HappenEntry(-100, -100 + 8, 0, null, 30, 26),
			new HappenEntry(0, 18, 0, "slowHappen", 30, 26), new HappenEntry(100, 100 + 18, 0, "pauseHappen", 30, 26),
			new HappenEntry(200, 200 + 18, 0, "backHappen", 30, 26),
			new HappenEntry(300, 300 + 18, 0, "universalHappen", 30, 26),
			new HappenEntry(400, 400 + 18, 0, "arrowHappen", 30, 26), new HappenEntry(500, 500 + 18, 0, "bombHappen", 30, 26),
			new HappenEntry(600, 600 + 18, 0, "lightbombHappen", 30, 26),
			new HappenEntry(700, 700 + 18, 0, "lightBallHappen", 30, 26), new HappenEntry(800, 800 + 18, 0, "aimHappen", 30, 26),
			new HappenEntry(900, 900 + 18, 0, "coinHappen", 30, 26) };
	private int[] randomValues = new int[200];
	private int index = 20;

	private Random random = new Random();

	public static void setIntervals(int[] intervals) {
		if (intervals.length >= happenTable.length) {
			for (int i = 0; i < happenTable.length; i++) {
				// A -1 turns that entry's weight off, and an array shorter than the table is
				// ignored entirely.
				happenTable[i].weight = intervals[i] == -1 ? 0 : intervals[i];
			}
		}
	}

	
	public static void reset() {
	}

	public final void update(float delta) {

		// Capping delta means one long frame adds at most 0.1 s toward the next event.
		if (delta > 0.1f)
			delta = 0.1f;
		elapsed += delta;
		// The interval is baseInterval minus a tenth of entry 0's weight; for example, a weight of
		// 10 fires an event after more than 2 s.
		if (elapsed > baseInterval - happenTable[0].weight / 10.0f) {
			elapsed = 0;
		} else
			return;
		// index wraps at 100, so after the first pass only randomValues[0..99] are read; the first
		// pass starts at 20.
		if (index >= 100) {
			index = 0;
		}
		int val = randomValues[index++];
		for (int i = 2; i < happenTable.length; i++) {
			// A value matches [start, end + weight), so an entry 100..118 with weight 5 takes
			// 100..122. A value that matches no range fires nothing. break keeps only the first
			// match, and a coinHappen match calls nothing but still ends the loop.
			if (val >= happenTable[i].start && val < happenTable[i].end + (happenTable[i].weight)) {
				String type = happenTable[i].type;
				int level = happenTable[i].level;
				if (type != null) {
					if (type.equals("slowHappen")) {
						listener.slowDown(level);
					} else if (type.equals("pauseHappen")) {
						listener.pauseGame(level);
					} else if (type.equals("backHappen")) {
						listener.reverseRail(level);
					} else if (type.equals("universalHappen")) {
						listener.universalEvent();
					} else if (type.equals("arrowHappen")) {
						listener.shootArrow(level);
					} else if (type.equals("bombHappen")) {
						listener.dropBomb(level);
					} else if (type.equals("lightbombHappen")) {
						listener.dropLightBomb(level);
					} else if (type.equals("lightBallHappen")) {
						listener.launchLightBall(level);
					} else if (type.equals("aimHappen")) {
						listener.aimBall(level);
					}
				}
				break;
			}
		}
	}

	public final void setListener(HappenListener listener) {
		this.listener = listener;
		// update dereferences listener, and setting a new one also re-rolls every stored value.
		for (int i = 0; i < randomValues.length; i++) {
			randomValues[i] = random.nextInt(1000);
		}
	}

}
