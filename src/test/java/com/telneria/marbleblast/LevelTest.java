/*
 * Drives adventure levels end to end through Play. adventure(n) saves n passed levels with a 1000
 * record each, opens the adventure map and enters the next level. playUntil fires matched shots
 * until a named overlay is drawn. The tests then check each overlay: the pass overlay's digits,
 * the saved best score, gems and ad log counts; the next-level and next-world transitions; the
 * pause overlay's resume, restart and menu buttons; and the game-over overlay reached by letting
 * the chain roll. Every check reads the last drawn frame or the current screen, so each tap is
 * followed by run(..) to let frames render.
 */
package com.telneria.marbleblast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.z;
import com.game.data.PlayerData;
import com.game.happen.HappenScheduler;
import com.game.ui.ProgressStore;
import com.game.ui.adventure.GameScreen;
import com.game.ui.adventure.MenuScreen;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LevelTest {
	/** Starts the app with the first `passed` adventure levels saved, quiets the random power-up
	 * events, and continues on the adventure map into the next level. */
	static Play adventure(int passed) {
		Play play = Play.toMenu();
		for (int level = 0; level < passed; level++) {
			ProgressStore.getInstance().saveStars("adventure", level, 1000);
		}
		int[] rare = new int[12];
		rare[0] = -10000;
		HappenScheduler.setIntervals(rare);
		// The runs give the map, and then the level, frames to appear before the level tap and the
		// GameScreen check.
		play.tap(240, MenuTest.ADVENTURE);
		play.run(1);
		play.tap(70, 345);
		play.run(2);
		assertTrue(play.screen() instanceof GameScreen);
		return play;
	}

	static void playUntil(Play play, String region) {
		// At most 600 shots, so a level that never reaches the region fails at the assertion
		// below, with the region's name as message, instead of looping forever.
		for (int shot = 0; shot < 600 && !play.shows(region); shot++) {
			play.shootAtMatch();
		}
		assertTrue(region, play.shows(region));
	}

	@Test
	public void levelIsPlayedToThePassOverlayWhichSavesTheScoreThenNextAndTheMap() {
		Play play = adventure(0);
		playUntil(play, "pass_panel");
		// No score digits are drawn when the overlay first appears. Three seconds later the red
		// digits show 1 and the cyan ones the final score.
		assertEquals("", play.digits("digits_cyan"));
		play.run(3);
		assertEquals("1", play.digits("digits_red"));
		assertEquals(String.valueOf(PlayerData.getScore()), play.digits("digits_cyan"));
		assertTrue(play.shows("digits_green"));
		assertTrue(play.visible("star").isEmpty());
		// Play.logged counts exact log lines, so these pin exactly one show and two loads of the
		// loop interstitial.
		assertEquals(1, Play.logged("LoopFullAd", "show loop interstitial ad"));
		assertEquals(2, Play.logged("LoopFullAd", "load loop interstitial ad"));
		// adventure(0) saved no record, so level 0's stored best is the score just reached.
		int best = ProgressStore.getInstance().getIntArray("adventure")[0];
		assertEquals(PlayerData.getScore(), best);
		// Gems are best / 100 with integer division, plus the stars. For example, a best of 2350
		// with 3 stars gives 23 + 3 = 26.
		assertEquals(String.valueOf(best / 100 + PlayerData.getStars()),
				Gdx.app.getPreferences("com.telneria.marbleblast").getString("gems", "0"));

		z game = play.screen();
		// Next, within a world, keeps the same GameScreen object and only resets its level: the
		// overlay goes, the frog returns and the score is back to 0.
		play.tap(240, 330);
		play.run(1);
		assertSame(game, play.screen());
		assertFalse(play.shows("pass_panel"));
		assertTrue(play.shows("frog"));
		assertEquals(0, PlayerData.getScore());

		// Back opens the pause overlay; after 3.5 s its button at (240, 320) leaves to the menu.
		play.activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		play.run(3.5);
		play.tap(240, 320);
		assertTrue(play.screen() instanceof MenuScreen);
		play.tap(240, MenuTest.ADVENTURE);
		play.run(2);
		// The map draws one more green piece than there are passed levels: the level just passed
		// gives 2 here, and 14 saved give 15 in MenuTest.
		assertEquals(2, play.drawn("green").size());
	}

	@Test
	public void nextFromTheLastLevelOfAWorldLoadsTheNextWorld() {
		// Eleven passed levels put the player on the twelfth. Unlike within a world, Next there
		// builds a different GameScreen.
		Play play = adventure(11);
		playUntil(play, "pass_panel");
		play.run(3);
		z world1 = play.screen();
		play.tap(240, 330);
		play.run(2);
		assertTrue(play.screen() instanceof GameScreen);
		assertNotSame(world1, play.screen());
	}

	@Test
	public void pauseOverlayResumesRestartsAndLeavesToTheMenu() {
		Play play = adventure(0);
		play.run(3);
		// The button at (450, 755) opens the pause overlay, which needs 3.5 s before it is
		// checked.
		play.tap(450, 755);
		play.run(3.5);
		assertTrue(play.shows("pause_panel"));
		// While paused, the first ball's x (field 1) is unchanged a second later.
		String[] before = play.drawn("ball").get(0);
		play.run(1);
		assertEquals(before[1], play.drawn("ball").get(0)[1]);
		play.tap(240, 480);
		play.run(1);
		assertFalse(play.shows("pause_panel"));

		play.activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		play.run(3.5);
		assertTrue(play.shows("pause_panel"));
		int rolled = play.drawn("ball").size();
		// Restart clears the chain that rolled in, so a tenth of a second later fewer balls are
		// drawn than while paused.
		play.tap(240, 400);
		play.run(0.1);
		assertFalse(play.shows("pause_panel"));
		assertTrue(play.drawn("ball").size() < rolled);
		// No banner was requested by the first two pauses.
		assertEquals(0, Play.logged("SDKUtil", "addBanner"));

		play.tap(450, 755);
		play.run(3.5);
		// Each of the three pauses showed a loop interstitial, but the banner request is logged
		// only for the pause after the restart.
		assertEquals(1, Play.logged("SDKUtil", "addBanner"));
		assertEquals(3, Play.logged("LoopFullAd", "show loop interstitial ad"));
		play.tap(240, 320);
		assertTrue(play.screen() instanceof MenuScreen);
	}

	@Test
	public void aBallReachingTheEndShowsTheGameOverOverlayWithItsButtons() {
		Play play = adventure(0);
		// Seventy seconds without a shot lets the chain reach the end.
		play.run(70);
		assertTrue(play.shows("over_panel"));
		assertTrue(play.shows("digits_red"));
		// (240, 430) restarts the level, which can end the same way again.
		play.tap(240, 430);
		play.run(1);
		assertFalse(play.shows("over_panel"));
		assertTrue(play.shows("frog"));
		play.run(70);
		assertTrue(play.shows("over_panel"));
		// No run is needed: the menu is set as the screen during the tap's own frame.
		play.tap(240, 265);
		assertTrue(play.screen() instanceof MenuScreen);
	}
}
