/*
 * Feeds LevelData hand-written level JSON by swapping the static Gdx.files for one whose every
 * internal handle reads the same text. It checks rail loading, target scores, map paths, the
 * static speed factor, mirrored railtypes, frog movement and shot configs. serve must run before
 * each LevelData is built or loaded, and each call replaces what earlier calls served.
 */
package com.game.level;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

import org.junit.Test;

import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.game.actor.Frog;
import com.game.core.SpeedConfig;
import com.game.entity.EntityManager;
import com.game.rail.ShotConfig;

/** LevelData's rules as written, on level files given here. */
public class LevelDataTest {
	/**
	 * Two points. The second has z 1 and the first none.
	 */
	private static final String RAIL = "[{\"x\":100,\"y\":100},{\"x\":300,\"y\":120,\"z\":1}]";

	/** Every level file read from now on holds this one object. */
	private static void serve(final String object) {
		// Every path gets the same content wrapped in a JSON array, so the file name LevelData
		// asks for makes no difference here.
		Gdx.files = new Files(null) {
			@Override
			public FileHandle internal(String path) {
				return new FileHandle(null, path) {
					@Override
					public InputStream read() {
						return new ByteArrayInputStream(("[" + object + "]").getBytes());
					}
				};
			}
		};
	}

	@Test
	public void railsAreReadUpToTheFirstMissingOneAndSetTheTargetScore() {
		serve("{\"rail1\":" + RAIL + ",\"rail2\":" + RAIL + ",\"rail4\":" + RAIL + ",\"frog\":{\"x\":1,\"y\":2}}");
		LevelData twoRails = new LevelData(15);
		// rail3 is missing, so rail4 is never read and two rails load.
		assertEquals(2, twoRails.loadRails(15).size());
		// Level 15 with two rails targets 3300, level 21 targets 3600, and level 3 with one rail
		// targets 3000.
		assertEquals(500 + 2800, twoRails.getTargetScore());
		LevelData late = new LevelData(21);
		late.loadRails(21);
		assertEquals(800 + 2800, late.getTargetScore());
		serve("{\"rail1\":" + RAIL + ",\"frog\":{\"x\":1,\"y\":2}}");
		LevelData one = new LevelData(3);
		assertEquals(1, one.loadRails(3).size());
		assertEquals(3000, one.getTargetScore());
		// Level 3 reads map 3 of stage 1, and level 13 reads map 1 of stage 2.
		assertEquals("data/st1/m3.json", one.getMapPath());
		assertEquals("data/st2/m1.json", new LevelData(13).getMapPath());
	}

	@Test
	public void theLevelNumberSetsTheSpeedFactorBetweenOneThirtiethAndOneTwentySixth() {
		serve("{\"rail1\":" + RAIL + "}");
		new LevelData(1).loadRails(1);
		// loadRails sets the static SpeedConfig.speedFactor: 1/26 at level 1, 1/28 at level 12 and
		// 1/30 at level 60.
		assertEquals(1f / 26, SpeedConfig.speedFactor, 1e-6);
		new LevelData(12).loadRails(12);
		assertEquals(1f / 28, SpeedConfig.speedFactor, 1e-6);
		new LevelData(60).loadRails(60);
		assertEquals(1f / 30, SpeedConfig.speedFactor, 1e-6);
	}

	private static float[] point(String railtype, int rail) {
		serve("{" + railtype + "\"rail1\":" + RAIL + ",\"rail2\":" + RAIL + "}");
		// Returns the second point of the chosen rail after a load with the given railtype.
		return new LevelData(1).loadRail(rail).getPoint(1);
	}

	@Test
	public void railtypesMirrorThePoints() {
		// Without a railtype the point is (300, 120, 1). Railtype 1 gives y 360, which is 480 −
		// 120. Railtype 2 gives rail 2 x 500, which is 800 − 300. Railtype 3 leaves rail 1 alone
		// and gives rail 2 y 360.
		assertArrayEquals(new float[] { 300, 120, 1 }, point("", 1), 0);
		assertArrayEquals(new float[] { 300, 360, 1 }, point("\"railtype\":1,", 1), 0);
		assertArrayEquals(new float[] { 500, 120, 1 }, point("\"railtype\":2,", 2), 0);
		assertArrayEquals(new float[] { 300, 120, 1 }, point("\"railtype\":3,", 1), 0);
		assertArrayEquals(new float[] { 300, 360, 1 }, point("\"railtype\":3,", 2), 0);
	}

	/** The frog after a long while of play. */
	private static float[] settled(String frog) {
		serve("{\"rail1\":" + RAIL + ",\"frog\":" + frog + "}");
		Frog f = new LevelData(1).loadFrog();
		f.setEntities(new EntityManager());
		// 100 steps of 0.1 s give the frog 10 s to reach its target.
		for (int i = 0; i < 100; i++) {
			f.update(0.1f);
		}
		return new float[] { f.getX(), f.getY() };
	}

	@Test
	public void theFrogGlidesToItsTarget() {
		// x2 and y2 set the target. A missing one keeps the start's value, so x2 alone leaves y at
		// 200.
		assertArrayEquals(new float[] { 100, 200 }, settled("{\"x\":100,\"y\":200}"), 0.01f);
		assertArrayEquals(new float[] { 150, 260 }, settled("{\"x\":100,\"y\":200,\"x2\":150,\"y2\":260}"), 0.01f);
		assertArrayEquals(new float[] { 150, 200 }, settled("{\"x\":100,\"y\":200,\"x2\":150}"), 0.01f);
		// on a lotus it drifts back and forth between the two
		float[] drifting = settled("{\"x\":100,\"y\":200,\"x2\":150,\"lotus\":1}");
		assertEquals(200, drifting[1], 0.01f);
		assertEquals(true, drifting[0] > 100 && drifting[0] < 150);
	}

	@Test
	public void shotConfigs() {
		serve("{\"rail1\":" + RAIL + "}");
		LevelData level = new LevelData(1);
		// A second argument of 1 gives speed 33 and 2 gives speed 22. With the flag the limit is
		// 10000. Otherwise it follows the first argument: 30 → 130 and 40 → 140 with 1, 10 → 45
		// and 20 → 50 with 2.
		check(level.buildShotConfig(5, 1, 100, true), 33, 10000);
		check(level.buildShotConfig(30, 1, 100, false), 33, 130);
		check(level.buildShotConfig(40, 1, 100, false), 33, 140);
		check(level.buildShotConfig(10, 2, 100, false), 22, 45);
		check(level.buildShotConfig(20, 2, 100, false), 22, 50);
	}

	private static void check(ShotConfig config, int speed, int limit) {
		assertEquals(speed, config.getSpeed());
		assertEquals(limit, config.getLimit());
	}
}
