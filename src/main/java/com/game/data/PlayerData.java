/*
 * Keeps the level's tallies in static fields shared by the whole game; only reset lowers them,
 * zeroing all four.
 */
package com.game.data;

/**
 * The player's tallies for the level being played: score, stars (one per combo), hints (power-up
 * events that acted) and lives (rails cleared). The gems are what the pass screen adds.
 */
public final class PlayerData {
	private static int score, stars, hints, lives;

	public static void reset() {
		score = stars = hints = lives = 0;
	}

	public static void addScore(int points) {
		score += points;
	}

	public static void addStar() {
		stars++;
	}

	public static void addHint() {
		hints++;
	}

	public static void addLife() {
		lives++;
	}

	public static int getScore() {
		return score;
	}

	public static int getStars() {
		return stars;
	}

	/** One gem per 100 points plus the stars, as the pass screen adds them. */
	public static int getGems() {
		// Integer division drops leftover points: a score of 250 with 3 stars gives 2 + 3 = 5
		// gems.
		return score / 100 + stars;
	}

	public static int getHints() {
		return hints;
	}

	public static int getLives() {
		return lives;
	}
}
