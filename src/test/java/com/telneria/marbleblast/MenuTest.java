/*
 * Drives the main menu through Play taps at the button centres held in the constants. It checks
 * each button's screen, the shop's VIEW intent, the options toggles for sound and music, the
 * adventure map's replay of saved progress, and the back key's confirm dialog. Progress is saved
 * through ProgressStore before the screen that reads it is opened.
 */
package com.telneria.marbleblast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import com.game.ui.ProgressStore;
import com.game.ui.SoundManager;
import com.game.ui.adventure.AdventureScreen;
import com.game.ui.adventure.GameScreen;
import com.game.ui.adventure.HelpScreen;
import com.game.ui.adventure.MenuScreen;
import com.game.ui.adventure.OptionsScreen;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
	// Menu buttons (world centres) as menu_screen.lt places them.
	static final int ADVENTURE = 550, OPTIONS = 470, CHALLENGE = 390, HELP = 310, SHOP = 230;

	@Test
	public void menuButtonsOpenTheirScreens() {
		Play play = Play.toMenu();
		play.tap(240, HELP);
		assertTrue(play.screen() instanceof HelpScreen);
		// (80, 45) is the back button on the help and options screens.
		play.tap(80, 45);
		assertTrue(play.screen() instanceof MenuScreen);

		play.tap(240, SHOP);
		// The shop leaves the game with a VIEW intent for the app's store page instead of opening
		// a screen.
		Intent store = shadowOf(play.activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market://details?id=com.telneria.marbleblast", store.getDataString());

		// A record for challenge level 0 is saved first; the game that opens then draws a
		// progress1 region.
		ProgressStore.getInstance().saveStars("challenge", 0, 900);
		play.tap(240, CHALLENGE);
		play.run(2);
		assertTrue(play.screen() instanceof GameScreen);
		assertTrue(play.shows("progress1"));
	}

	@Test
	public void optionsSwitchSoundAndMusicAndShowTheirState() {
		Play play = Play.toMenu();
		play.tap(240, OPTIONS);
		assertTrue(play.screen() instanceof OptionsScreen);
		// 510 toggles sound and 410 toggles music. Each tap flips both the SoundManager flag and
		// the drawn icon, as turning sound back on while music stays off shows.
		play.tap(240, 510);
		play.tap(240, 410);
		assertFalse(SoundManager.soundEnabled);
		assertFalse(SoundManager.musicEnabled);
		assertTrue(play.shows("sound_off") && play.shows("music_off"));
		play.tap(240, 510);
		assertTrue(SoundManager.soundEnabled);
		assertTrue(play.shows("sound_on") && play.shows("music_off"));
		// Turns music back on before leaving.
		play.tap(240, 410);
		play.tap(80, 45);
		assertTrue(play.screen() instanceof MenuScreen);
	}

	@Test
	public void adventureMapReplaysSavedProgressAndContinues() {
		Play play = Play.toMenu();
		for (int level = 0; level < 14; level++) {
			ProgressStore.getInstance().saveStars("adventure", level, 1000);
		}
		play.tap(240, ADVENTURE);
		assertTrue(play.screen() instanceof AdventureScreen);
		play.run(2);
		// Red and green pieces together make 73. The 14 saved levels give 15 green. The trailing
		// space in "yun " stops drawn's prefix match from counting longer region names.
		assertEquals(73, play.drawn("red").size() + play.drawn("green").size());
		assertEquals(15, play.drawn("green").size());
		assertEquals(4, play.drawn("yun ").size());
		for (int world = 1; world <= 6; world++) {
			assertTrue(play.shows("m" + world));
		}

		// (50, 645) is the map's back button.
		play.tap(50, 645);
		play.run(0.5);
		assertTrue(play.screen() instanceof MenuScreen);
		play.tap(240, ADVENTURE);
		play.run(1);
		// (70, 345) on the map opens the next level, as in LevelTest.adventure.
		play.tap(70, 345);
		play.run(2);
		assertTrue(play.screen() instanceof GameScreen);
	}

	@Test
	public void backKeyAsksBeforeLeavingTheMenuAndGoesBackElsewhere() {
		Play play = Play.toMenu();
		play.tap(240, OPTIONS);
		// From options, the back key returns to the menu without a dialog.
		play.activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(play.screen() instanceof MenuScreen);

		play.activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// Back on the menu asks first: the negative button keeps the activity running and the
		// positive one finishes it.
		AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
		prompt.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		play.run(0.1);
		assertFalse(play.activity.isFinishing());
		play.activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		play.run(0.1);
		assertTrue(play.activity.isFinishing());
	}
}
