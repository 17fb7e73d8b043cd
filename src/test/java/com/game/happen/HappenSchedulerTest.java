/*
 * Drives HappenScheduler alone, with a listener that records each call as text and with its draws
 * forced through reflection. This checks when events fire and how each draw and entry weight picks
 * one. Every test calls draws before running, so the listener is set and the draw is fixed. The
 * static weights are cleared after each test.
 */
package com.game.happen;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;
import java.util.Arrays;

import org.junit.After;
import org.junit.Test;

/** HappenScheduler's rules as written. */
public class HappenSchedulerTest {
	private final StringBuilder calls = new StringBuilder();
	private final HappenScheduler scheduler = new HappenScheduler();

	/**
	 * Each call appends its name and amount, so output such as "slow26 " shows which event fired
	 * and with what amount.
	 */
	private final HappenListener listener = new HappenListener() {
		public void shootArrow(int amount) { calls.append("arrow" + amount + " "); }
		public void dropBomb(int level) { calls.append("bomb" + level + " "); }
		public void dropLightBomb(int amount) { calls.append("lightbomb" + amount + " "); }
		public void launchLightBall(int amount) { calls.append("lightball" + amount + " "); }
		public void aimBall(int amount) { calls.append("aim" + amount + " "); }
		public void universalEvent() { calls.append("universal "); }
		public void pauseGame(int amount) { calls.append("pause" + amount + " "); }
		public void slowDown(int amount) { calls.append("slow" + amount + " "); }
		public void reverseRail(int amount) { calls.append("reverse" + amount + " "); }
	};

	/** Every value the scheduler draws from now on is value. */
	private void draws(int value) throws Exception {
		scheduler.setListener(listener);
		// randomValues is the scheduler's private array of draws. Filling every slot makes each
		// event choice fixed, so a draw of 17 always picks slow.
		Field values = HappenScheduler.class.getDeclaredField("randomValues");
		values.setAccessible(true);
		Arrays.fill((int[]) values.get(scheduler), value);
	}

	/** Weights for the twelve entries: the ones given in pairs of index and weight, the rest 0. */
	private static void weights(int... pairs) {
		// Each pair sets one entry, so weights(2, 3) gives entry 2 weight 3 and leaves the rest at
		// 0.
		int[] w = new int[12];
		for (int i = 0; i < pairs.length; i += 2) {
			w[pairs[i]] = pairs[i + 1];
		}
		HappenScheduler.setIntervals(w);
	}

	@After
	public void clearWeights() {
		// weights() with no pairs sets all twelve entries to 0, because the intervals are static
		// and would carry over.
		weights();
	}

	/** Runs the scheduler for seconds in steps of 0.1 and returns what it called. */
	private String run(float seconds) {
		calls.setLength(0);
		// Math.round keeps float error from losing a step: 4.9f × 10 gives 49 steps.
		for (int i = 0; i < Math.round(seconds * 10); i++) {
			scheduler.update(0.1f);
		}
		return calls.toString();
	}

	@Test
	public void theFirstEventComesAfterFiveSecondsThenEveryThree() throws Exception {
		draws(5);
		// The first event comes between 4.9 s and 5.2 s. The next stays away until 8.0 s and comes
		// by 8.3 s.
		assertEquals("", run(4.9f));
		assertEquals("slow26 ", run(0.3f));
		assertEquals("", run(2.8f));
		assertEquals("slow26 ", run(0.3f));
	}

	@Test
	public void entryZerosWeightShortensTheInterval() throws Exception {
		weights(0, 10);
		draws(5);
		// Entry 0 at weight 10 takes a second off. The first event comes between 3.9 s and 4.2 s,
		// and the next within 2.1 s after that.
		assertEquals("", run(3.9f));
		assertEquals("slow26 ", run(0.3f));
		assertEquals("slow26 ", run(2.1f));
	}

	@Test
	public void aLongFrameCountsAsATenthOfASecond() throws Exception {
		draws(5);
		// 45 frames of 10 s each count as 4.5 s, short of the first event. Another 0.7 s crosses 5
		// s.
		for (int i = 0; i < 45; i++) {
			scheduler.update(10);
		}
		assertEquals("", calls.toString());
		assertEquals("slow26 ", run(0.7f));
	}

	@Test
	public void eachTypeCallsItsEvent() throws Exception {
		String[] expected = { "slow26 ", "pause26 ", "reverse26 ", "universal ", "arrow26 ", "bomb26 ",
				"lightbomb26 ", "lightball26 ", "aim26 " };
		// The first 3.1 s runs before a listener is set and before any event time. Each later 3.1
		// s crosses one event time, and draw 100·i + 17 picks the i-th type.
		run(3.1f);
		for (int i = 0; i < expected.length; i++) {
			draws(100 * i + 17);
			assertEquals(expected[i], run(3.1f));
		}
	}

	@Test
	public void aWeightWidensItsRangeAndTheFirstMatchWins() throws Exception {
		draws(20);
		// A draw of 20 misses slow's range at zero weights, so the 5 s event calls nothing, and
		// weight 3 on entry 2 takes it in. A draw of 110 picks pause until entry 2 at 1000 widens
		// slow past 110. Slow is matched first, so it wins.
		assertEquals("", run(5.1f));
		weights(2, 3);
		assertEquals("slow26 ", run(3.1f));
		draws(110);
		assertEquals("pause26 ", run(3.1f));
		weights(2, 1000);
		assertEquals("slow26 ", run(3.1f));
	}

	@Test
	public void entriesZeroAndOneNeverFire() throws Exception {
		// Even with weight 1000 on entry 1, 20 s of draws of 50 call nothing.
		weights(1, 1000);
		draws(50);
		assertEquals("", run(20));
	}

	@Test
	public void coinHappenFiresNothing() throws Exception {
		// A draw of 905 calls nothing at zero weights, and weight 200 on entry 10 brings it into
		// aim's range.
		draws(905);
		assertEquals("", run(5.1f));
		weights(10, 200);
		assertEquals("aim26 ", run(3.1f));
	}
}
