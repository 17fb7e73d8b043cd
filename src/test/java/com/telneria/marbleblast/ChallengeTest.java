/*
 * Plays the challenge mode end to end under Robolectric through the Play helper. It goes from the
 * menu into a timed game, then checks pass or game over, the saved best score and stars, and the
 * stars shown. challenge pushes scheduled events out of reach, so scores come only from shots.
 * timeUpWith lets the clock nearly run out before setting the score by hand.
 */
package com.telneria.marbleblast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import com.game.data.PlayerData;
import com.game.happen.HappenScheduler;
import com.game.ui.ProgressStore;
import com.game.ui.adventure.GameScreen;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChallengeTest {
	private static Play challenge() {
		Play play = Play.toMenu();
		int[] rare = new int[12];
		// Entry 0 at −10000 puts events about 1003 s apart, far beyond the 180 s run.
		rare[0] = -10000;
		HappenScheduler.setIntervals(rare);
		play.tap(240, MenuTest.CHALLENGE);
		play.run(2);
		assertTrue(play.screen() instanceof GameScreen);
		assertTrue(play.shows("colon") && play.shows("timefont"));
		return play;
	}

	@Test
	public void timeUpAtTheTargetScorePassesWithStars() {
		Play play = challenge();
		LevelTest.playUntil(play, "pass_panel");
		play.run(5);
		int score = PlayerData.getScore();
		// The expected stars are 3 from 3900, 2 from 3600, and 1 otherwise.
		int stars = score >= 3900 ? 3 : score >= 3600 ? 2 : 1;
		assertTrue(score >= 3000);
		// The best score and stars are stored at index 0 of the challenge arrays.
		assertEquals(score, ProgressStore.getInstance().getIntArray("challenge")[0]);
		assertEquals(stars, ProgressStore.getInstance().getIntArray("challengestar")[0]);
		assertEquals(stars, play.visible("star").size());
	}

	/** Plays until just before the 180 s run out, then lets time run out on the given score. */
	private static void timeUpWith(Play play, int score) {
		long start = SystemClock.uptimeMillis();
		// Shoots for 176 s of uptime, then 6 more seconds carry play past 180 s with the score set
		// just before.
		while (SystemClock.uptimeMillis() - start < 176000) {
			play.shootAtMatch();
		}
		// The score is reset and then set, so the end of the run sees exactly the given value.
		PlayerData.reset();
		PlayerData.addScore(score);
		play.run(6);
	}

	@Test
	public void timeUpBelowTheTargetScoreIsGameOver() {
		Play play = challenge();
		timeUpWith(play, 0);
		assertTrue(play.shows("over_panel"));
	}

	@Test
	public void aStarMissedInOnePassRisesWhenEarnedInTheNext() {
		Play play = challenge();
		timeUpWith(play, 3000);
		play.run(5);
		assertTrue(play.shows("pass_panel"));
		// 3000 passes but shows no star. After the tap at (240, 250), a second run at 3900 shows
		// three.
		assertTrue(play.visible("star").isEmpty());
		play.tap(240, 250);
		timeUpWith(play, 3900);
		play.run(5);
		assertEquals(3, play.visible("star").size());
	}

	@Test
	public void savedShopWeightsMakePowerUpEventsActInPlay() {
		// The shop weights are saved after one menu is started and torn down and before a fresh
		// menu starts.
		Play.toMenu().controller.pause().stop().destroy();
		ProgressStore.getInstance().saveStars("shop", 0, 20);
		ProgressStore.getInstance().saveStars("shop", 8, 400);
		Play play = Play.toMenu();
		play.tap(240, MenuTest.ADVENTURE);
		play.run(1);
		play.tap(70, 345);
		play.run(4);
		int balls = play.drawn("ball").size();
		boolean removed = false;
		// Takes up to 600 steps of 0.02 s, 12 s in all, and stops at the first step that draws
		// fewer balls than the step before.
		for (int frame = 0; frame < 600 && !removed; frame++) {
			play.run(0.02);
			removed = play.drawn("ball").size() < balls;
			balls = play.drawn("ball").size();
		}
		assertTrue(removed);
		assertTrue(PlayerData.getHints() > 0);
	}
}
