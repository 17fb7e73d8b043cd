/*
 * Reads a level file from the internal assets and answers rail, frog, shot and score queries from
 * its parsed data. Level number n lives in folder (n-1)/levelsPerFolder+1 at map index
 * (n-1)%levelsPerFolder+1. loadRails stores the rails it builds, and getTargetScore counts them,
 * so loadRails must run first.
 */
package com.game.level;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.GdxRuntimeException;
import com.game.actor.Frog;
import com.game.core.SpeedConfig;
import com.game.rail.LevelMap;
import com.game.rail.ShotConfig;
import com.game.util.JsonParser;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * Loads one level's JSON and builds its rails, frog and shot settings from the first element of
 * the parsed list. Levels are grouped levelsPerFolder to a folder.
 */
public final class LevelData {
	/**
	 * This field is static and shared by every instance; the challenge path puts it back to 12
	 * through resetLevelsPerFolder.
	 */
	private static int levelsPerFolder = 12;
	private int worldIndex = 1, railType = 0, lotusType = 0, mapIndex = 1,
			number = 0;
	private ArrayList<LevelMap> railLevelMaps = new ArrayList<LevelMap>();
	private List levelData;

	public LevelData(int number) {
		this.number = number;
		// For example, number 14 gives mapIndex 2 in folder 2 and loads data/lev2/level2.json.
		mapIndex = (number - 1) % levelsPerFolder + 1;
		String folderName = "data/lev"
				+ (((number - 1) / levelsPerFolder) + 1 + "/");
		worldIndex = ((number - 1) / levelsPerFolder) + 1;
		loadJson(folderName + "level" + mapIndex);
	}

	/**
	 * Uses the same folder formula as the constructor, as a string: 12 gives "1" and 13 gives "2".
	 */
	public static String folderName(int number) {
		return ((number - 1) / levelsPerFolder) + 1 + "";
	}

	public static int folderNumber(int number) {
		return ((number - 1) / levelsPerFolder) + 1;
	}

	public static void resetLevelsPerFolder() {
		levelsPerFolder = 12;

	}

	private void loadJson(String path) {
		BufferedReader reader = null;
		InputStream stream = null;
		try {
			stream = Gdx.files.internal(path + ".json").read();
			reader = new BufferedReader(new InputStreamReader(stream));
			StringBuilder builder = new StringBuilder();
			String line = null;
			// readLine drops line breaks, so lines are joined with nothing between them.
			while ((line = reader.readLine()) != null) {
				builder.append(line);
			}
			stream.close();
			levelData = JsonParser.parse(builder.toString());
		} catch (Exception e) {
			// Any failure, whether a missing file or a parse error, is rethrown with the path that
			// was given.
			throw new GdxRuntimeException("Error reading level file: " + path, e);
		}
	}

	/**
	 * The path is given without ".json"; worldIndex and mapIndex keep their default of 1 and
	 * number stays 0.
	 */
	public LevelData(String path) {
		loadJson(path);
	}

	public final ShotConfig buildShotConfig(int limit, int spawn, int speed,
			boolean seqkilling) {
		ShotConfig shotConfig = new ShotConfig();
		// seqkilling wins over the rest. Otherwise, with one spawn or fewer, limit 20 becomes
		// 20*2+70 = 110 and limit 40 is capped at 140. With more spawns, limit 10 becomes 45,
		// anything above 15 is capped at 50, and speed 100 becomes 22.
		if (seqkilling) {
			shotConfig.setSpeed((int) (speed * 0.33f));
			shotConfig.setLimit(10000);
			return shotConfig;
		}
		if (spawn <= 1) {
			shotConfig.setSpeed((int) (speed * 0.33f));
			limit = limit * 2 + 70;
			limit = limit > 140 ? 140 : limit;
			shotConfig.setLimit(limit);
		} else {
			limit = limit + 35;
			limit = limit > 50 ? 50 : limit;
			shotConfig.setSpeed((int) (speed * 0.22f));
			shotConfig.setLimit(limit);
		}
		return shotConfig;
	}

	public final int getLevelNumber() {
		return number;
	}

	/**
	 * Returns null when there is no "rail"+railNumber key, and loadRails uses this to stop.
	 */
	public final LevelMap loadRail(int railNumber) {
		java.util.Map object = (java.util.Map) levelData.get(0);
		// railtype is read again on each call and kept in the field that the mirroring steps below
		// use.
		if (object.get("railtype") != null) {
			railType = Integer.parseInt(object.get("railtype").toString());
		}
		List array = (List) object.get("rail" + railNumber);
		Vector<double[]> points = new Vector<double[]>();
		int count = 0;
		if (array != null) {
			for (int i = 0; i < array.size(); i++) {
				java.util.Map map = (java.util.Map) array.get(i);
				double[] point = new double[3];
				point[0] = Float.parseFloat(map.get("x").toString());
				point[1] = Float.parseFloat(map.get("y").toString());
				// Coordinates beyond ±10000 get one of two fixed offsets, alternating by the
				// point's position in the rail (even or odd).
				if (point[0] > 10000 || point[0] < -10000) {
					if (count % 2 == 0) {
						point[0] += 335210;
						point[1] += 528880;
					} else {
						point[0] += 521330;
						point[1] += 888520;
					}
				}
				// Type 1 mirrors y about 480 (100 becomes 380), type 2 mirrors x about 800, and
				// type 3 mirrors y for rail 2 only.
				if (railType == 1)
					point[1] = 480 - point[1];
				if (railType == 2)
					point[0] = 800 - point[0];
				if (railType == 3 && railNumber == 2)
					point[1] = 480 - point[1];

				// z is optional and defaults to 0.
				if (map.get("z") != null) {
					point[2] = Float.parseFloat(map.get("z").toString());
				} else {
					point[2] = 0;
				}
				count++;
				points.addElement(point);
			}
			return new LevelMap(points);
		}

		return null;
	}

	public final Frog loadFrog() {
		java.util.Map frogData = (java.util.Map) ((java.util.Map) levelData.get(0)).get("frog");
		Frog frog = new Frog();
		// Only lotus value 1 turns the lotus on; other values are just recorded in lotusType.
		if (frogData.get("lotus") != null) {
			lotusType = Integer.parseInt(frogData.get("lotus").toString());
			if (lotusType == 1)
				frog.setLotus();
		}
		frog.setPosition(Float.parseFloat(frogData.get("x").toString()),
				Float.parseFloat(frogData.get("y").toString()));
		// The target starts at the position. A y2 key replaces the whole target and then needs x2
		// as well, while x2 alone moves only the target's x.
		frog.setTarget(Float.parseFloat(frogData.get("x").toString()),
				Float.parseFloat(frogData.get("y").toString()));
		if (frogData.get("y2") != null) {
			frog.setTarget(Float.parseFloat(frogData.get("x2").toString()),
					Float.parseFloat(frogData.get("y2").toString()));
		} else if (frogData.get("x2") != null) {
			frog.setTargetX(Float.parseFloat(frogData.get("x2").toString()));
		}

		return frog;
	}

	public final ArrayList loadRails(int ballCount) {
		// This sets a static global used elsewhere. ballCount/5 is integer division, so 10 balls
		// gives 1/28, and 40 balls gives 1/34, which is raised to the floor of 1/30.
		SpeedConfig.speedFactor = 1.0f / (26 + (ballCount / 5));
		if (SpeedConfig.speedFactor < 1.0f / 30) {
			SpeedConfig.speedFactor = 1.0f / 30;
		}
		int index = 1;
		// Reads rail1, rail2 and onward until the first missing number, appending to the instance
		// list that is returned.
		while (true) {
			LevelMap railLevelMap = loadRail(index);
			if (railLevelMap != null) {
				railLevelMaps.add(railLevelMap);
			} else {
				break;
			}
			index++;
		}
		return railLevelMaps;
	}

	public final String getMapPath() {
		// The map file lives under data/st, not the data/lev folder that the level JSON comes
		// from.
		return "data/st" + worldIndex + "/m" + mapIndex + ".json";
	}

	/**
	 * Level 15 with one rail needs 500+3000 = 3500, and level 25 with two rails needs 800+2800 =
	 * 3600.
	 */
	public final int getTargetScore() {
		int scoreNeed = 0;
		if (number > 10)
			scoreNeed = 500;
		if (number > 20)
			scoreNeed = 800;
		if (railLevelMaps.size() == 1)
			scoreNeed += 3000;
		else
			scoreNeed += 2800;
		return scoreNeed;
	}

}
