/*
 * Builds one level by hand and steps it to check shot insertion, three-colour removal, gap closing
 * and combos, level end, time-up and the power-up events. The level wires a straight rail, a frog,
 * an EntityManager and a BallActor chain, and they share one GameEffects and one Hud. levelOn must
 * start every test. It resets the static HappenScheduler intervals, SpeedConfig and PlayerData
 * that all tests share, and it fills the chain's ball list directly. play steps the frog, the
 * manager and the chain in that order. shoot keeps playing until the manager holds no shots, so
 * the asserts after it see the settled chain.
 */
package com.game.entity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Vector;

import org.junit.After;
import org.junit.Test;

import com.badlogic.gdx.math.Vector3;
import com.game.actor.Frog;
import com.game.core.SpeedConfig;
import com.game.data.PlayerData;
import com.game.entity.BallData.Ball;
import com.game.happen.HappenScheduler;
import com.game.hud.Hud;
import com.game.rail.LevelMap;
import com.game.rail.ShotConfig;
import com.game.ui.IntCallback;
import com.game.ui.adventure.GameEffects;

/** The chain rules and the power-up events, on a level joined as GameScreen joins one. */
public class ChainTest {
	private EntityManager entities;
	private Frog frog;
	private BallActor chain;
	private ArrayList<Ball> balls;
	private Hud hud;

	/**
	 * A straight rail from (x1, y1) to (x2, y2), the frog at (200, 100), and a chain: the colours
	 * given, touching from distance 100 on, all spawned.
	 */
	private void levelOn(float x1, float y1, float x2, float y2, int speed, int limit, int... colours) {
		// no events unless a test asks: entry 0's weight sets the interval, 3 s less weight / 10
		int[] quiet = new int[12];
		// With weight −1000 the interval is 3 + 100 = 103 s. HappenSchedulerTest shows the first
		// event coming two seconds later than the interval, so nothing fires for 105 s.
		quiet[0] = -1000;
		HappenScheduler.setIntervals(quiet);
		// Fixed speed settings. The expected roll in slowPauseAndReverseChangeHowTheChainRolls is
		// built from this 4 and this 26.
		SpeedConfig.speedLevel = 4;
		SpeedConfig.speedFactor = 1f / 26;
		Vector<double[]> points = new Vector<double[]>();
		points.add(new double[] { x1, y1, 0 });
		points.add(new double[] { x2, y2, 0 });
		LevelMap rail = new LevelMap(points);
		rail.setTotalSize(1);
		frog = new Frog();
		frog.setPosition(200, 100);
		frog.setTarget(200, 100);
		entities = new EntityManager();
		frog.setEntities(entities);
		GameEffects effects = new GameEffects();
		frog.setEffects(effects);
		entities.reset();
		ShotConfig config = new ShotConfig();
		config.setSpeed(speed);
		config.setLimit(limit);
		hud = new Hud(null);
		chain = new BallActor(rail, frog, effects, hud, entities, config, null);
		entities.addEntity(chain);
		PlayerData.reset();
		frog.reset();
		// This is the chain's own list, so the tests add to it and read it as play changes it.
		balls = chain.getData().balls;
		for (int i = 0; i < colours.length; i++) {
			// Ball i starts at distance 100 + SIZE·i, so neighbours touch, and index 0 is nearest
			// the rail's start.
			balls.add(new Ball(100 + BallActor.SIZE * i, colours[i]));
		}
		// Marking the full limit as spawned means the given balls are the whole chain, so clearing
		// them can pass the level. An empty chain starts at 0 and spawns its own balls.
		chain.getData().spawned = colours.length > 0 ? limit : 0;
	}

	/** The chain along y 600 from x 20, so a ball at distance d is at x 20 + d. */
	private void level(int speed, int... colours) {
		// The limit equals the number of colours given.
		levelOn(20, 600, 400, 600, speed, colours.length, colours);
	}

	/** Runs frames of play (a tenth of a second each) as GameScreen does. */
	private void play(int frames) {
		// Steps the frog, then the manager, then the chain, each by 0.1 s.
		for (int i = 0; i < frames; i++) {
			frog.update(0.1f);
			entities.update(0.1f);
			chain.update(0.1f);
		}
	}

	/** Turns the frog toward the world point, as a touch does. */
	private void aimAt(float x, float y) {
		Vector3 touch = new Vector3();
		touch.set(x, y, 0);
		frog.aimAt(touch);
	}

	/** A shot straight up into ball i of the chain along y 600. */
	private void shoot(int colour, int i) {
		// The shot starts 200 units below the chain, at the ball's x, heading at angle 90. The
		// loop ends only once the manager holds no shots.
		entities.addShot(20 + balls.get(i).pos, 400, 90, colour, 0);
		while (!entities.getShots().isEmpty()) {
			play(1);
		}
	}

	private String colours() {
		StringBuilder s = new StringBuilder();
		// Gives one digit per ball, read from the rail's start, so "0110" reads the chain in
		// order.
		for (Ball b : balls) {
			s.append(b.colour);
		}
		return s.toString();
	}

	@After
	public void clearWeights() {
		// The intervals are static, so zero weights are restored for whatever runs next.
		HappenScheduler.setIntervals(new int[12]);
	}

	@Test
	public void theFrogsShotIsInsertedWhereItHits() {
		level(0, 0, 1, 0, 1, 0);
		frog.setPosition(20 + 148, 300);
		frog.reset();
		aimAt(20 + 148, 600);
		frog.fire();
		// The fired colour is read from slot 4 of the shot's array, so the test needs no knowledge
		// of which colour the frog held.
		int colour = (int) entities.getShots().get(0)[4];
		play(4);
		assertEquals(6, balls.size());
		assertEquals(colour, balls.get(2).colour);
		for (int i = 1; i < balls.size(); i++) {
			assertEquals(BallActor.SIZE, balls.get(i).pos - balls.get(i - 1).pos, 0.01f);
		}
	}

	@Test
	public void threeOfAColourAreRemovedAndScored() {
		level(0, 0, 1, 1, 0);
		// Inserting a 1 at ball 1 of 0110 makes three 1s in a row. They go and leave 00, scored 3
		// × 10 = 30.
		shoot(1, 1);
		assertEquals("00", colours());
		assertEquals(30, PlayerData.getScore());
		assertEquals(30, chain.getData().getPoints());
		// The chain's points hold one frame's gain and are back to 0 a frame later.
		play(1);
		assertEquals(0, chain.getData().getPoints());
	}

	@Test
	public void aClosingGapWhoseEndsMatchRemovesAgainAsACombo() {
		level(0, 2, 0, 0, 1, 1, 0, 3);
		// Inserting a 1 at ball 3 of 2001103 clears three 1s and leaves 20003, split by a gap. The
		// gap closes on 0 meeting 0, and those three 0s go as a combo at 20 each: 30 + 60 = 90.
		shoot(1, 3);
		assertEquals("20003", colours());
		play(5);
		assertEquals("23", colours());
		assertEquals(30 + 3 * 20, PlayerData.getScore());
		assertEquals(1, PlayerData.getStars());
	}

	@Test
	public void aGapWhoseEndsDifferStaysOpen() {
		level(0, 2, 0, 1, 1, 3);
		shoot(1, 3);
		play(10);
		assertEquals("203", colours());
		// In 20113 the three 1s go, leaving a 0 at 1·SIZE and a 3 pushed to 5·SIZE by the insert.
		// Their ends differ, so the gap stays 4·SIZE.
		assertEquals(BallActor.SIZE * 4, balls.get(2).pos - balls.get(1).pos, 0.01f);
	}

	@Test
	public void theLevelPassesWhenEveryRailSpawnedItsLimitAndIsEmpty() {
		level(0, 1, 1);
		play(3);
		assertEquals(BallData.PlayState, entities.getState());
		// Clearing the last balls of a chain already at its limit passes the level, and one life
		// is left.
		shoot(1, 0);
		assertEquals(BallData.GamePassState, entities.getState());
		assertEquals(1, PlayerData.getLives());
	}

	@Test
	public void theChainSpawnsItsLimitAndTheGameIsOverWhenABallReachesTheHole() {
		levelOn(20, 600, 400, 600, 20, 5);
		int frames = 0;
		// The 300-frame cap ends the loop even if game over never comes.
		while (entities.getState() == BallData.PlayState && frames++ < 300) {
			play(1);
			assertTrue(balls.size() <= 5);
		}
		assertEquals(BallData.GameOverState, entities.getState());
		assertEquals(5, chain.getData().spawned);
		play(20);
		assertEquals(0, balls.size());
		assertEquals(BallData.GameOverState, entities.getState());
	}

	/** How far the chain rolls in a second of play after the event, on a rail ending at x end. */
	private float rollAfter(String event, int end) {
		levelOn(20, 600, end, 600, 20, 4, 0, 1, 2, 3);
		if (event.equals("slow")) {
			entities.slowDown(26);
		} else if (event.equals("pause")) {
			entities.pauseGame(26);
		} else if (event.equals("reverse")) {
			entities.reverseRail(26);
		}
		float before = balls.get(0).pos;
		play(10);
		return balls.get(0).pos - before;
	}

	@Test
	public void slowPauseAndReverseChangeHowTheChainRolls() {
		// The expected roll over ten frames is 20 × 4 / 26 per frame, about 30.8 in all.
		float speed = 20 * 4 / 26f * 10;
		assertEquals(speed, rollAfter("", 400), 0.01f);
		assertEquals(speed / 2, rollAfter("slow", 400), 0.01f);
		assertEquals(0, rollAfter("pause", 400), 0.01f);
		assertEquals(-speed, rollAfter("reverse", 400), 0.01f);
		// a chain whose head is within the first 30 % of the rail comes in six times as fast
		assertEquals(speed * 6, rollAfter("", 2000), 0.01f);
	}

	@Test
	public void timeUpStopsTheChainsAndTheHudCallsBackAfterItsTransition() {
		level(20, 0, 1, 2);
		final int[] called = { 0, 0 };
		entities.setState(BallData.TimeUpState);
		hud.transitionTo(BallData.TimeUpState, new IntCallback() {
			public void onResult(int code) {
				called[0]++;
				called[1] = code;
			}
		});
		play(14);
		assertEquals(0, called[0]);
		// Under TimeUpState the chain does not move and the Hud has not called back by 1.4 s. It
		// calls once by 1.6 s with the state as its code, and never again.
		assertEquals(100, balls.get(0).pos, 0);
		play(2);
		assertEquals(1, called[0]);
		assertEquals(BallData.TimeUpState, called[1]);
		play(20);
		assertEquals(1, called[0]);
	}

	@Test
	public void theSchedulerRunsTheEventsInPlay() {
		level(0, 0, 1);
		int[] weights = new int[12];
		weights[2] = 1000;
		HappenScheduler.setIntervals(weights);
		// With entry 0 at weight 0 the first event comes at 5 s. Entry 2 is slow, so the roll
		// factor is still 1 at 4.9 s and halves by 5.1 s.
		play(49);
		assertEquals(1, entities.getRollFactor(), 0);
		play(2);
		assertEquals(0.5f, entities.getRollFactor(), 0);
	}

	@Test
	public void universalMatchesAnyColour() {
		level(0, 2, 2, 3);
		entities.universalEvent();
		frog.setPosition(20 + 124, 400);
		aimAt(20 + 124, 600);
		frog.fire();
		// universalEvent makes the frog's next shot the UNIVERSAL colour. It joins 2 2 to clear
		// three and leaves only the 3.
		assertEquals(Frog.UNIVERSAL, (int) entities.getShots().get(0)[4]);
		play(4);
		assertEquals("3", colours());
	}

	@Test
	public void anArrowClearsTheBallsOnTheAimLine() {
		level(0, 0, 1, 2, 3, 0);
		frog.setPosition(20 + 148, 300);
		frog.reset();
		aimAt(20 + 148, 600);
		entities.shootArrow(26);
		// The arrow along x 168 clears only the ball there, which is colour 2, for 10 points.
		assertEquals("0130", colours());
		assertEquals(10, PlayerData.getScore());
	}

	@Test
	public void aBombClearsTheBallsAroundOneBall() {
		level(0, 0, 1, 2, 3, 0, 1, 2, 3, 0, 1);
		entities.dropBomb(26);
		// 65 units around one ball: two either side at most
		int gone = 10 - balls.size();
		assertTrue(gone >= 3 && gone <= 5);
		// Each cleared ball is worth ten points.
		assertEquals(gone * 10, PlayerData.getScore());
	}

	@Test
	public void aLightBombClearsEveryBallOfOneColour() {
		level(0, 0, 1, 0, 1, 0, 1);
		entities.dropLightBomb(26);
		// The bomb picks one colour, and either one leaves three balls of the other.
		assertTrue(colours().equals("000") || colours().equals("111"));
	}

	@Test
	public void aLightBallClearsWhatItHits() {
		levelOn(200, 200, 200, 700, 0, 8, 0, 1, 2, 3, 0, 1, 2, 3);
		aimAt(200, 700);
		entities.launchLightBall(26);
		play(8);
		// A light ball sent down a vertical rail clears all eight balls, and the level passes.
		assertEquals(0, balls.size());
		assertEquals(BallData.GamePassState, entities.getState());
	}

	@Test
	public void anAimEventShowsTheAimLineForAWhile() {
		level(0, 0, 1);
		entities.aimBall(26);
		// The aim line still shows after 5 s and is gone by 5.3 s.
		play(50);
		assertTrue(entities.isAimShown());
		play(3);
		assertTrue(!entities.isAimShown());
	}
}
