/*
 * Checks start-up and lifecycle wiring. The splash with its bar hands over to the menu within
 * three seconds and hides the banner. Pausing and resuming the activity stops and restarts the
 * game's music. MainActivity.isNetworkConnected follows the connectivity service's network states.
 */
package com.telneria.marbleblast;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.files.FileHandle;
import com.game.ui.adventure.GameScreen;
import com.game.ui.adventure.MenuScreen;
import com.game.ui.adventure.SplashScreen;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void splashLoadsEveryManifestThenShowsTheMenu() {
		Play play = new Play();
		play.run(0.05);
		assertTrue(play.screen() instanceof SplashScreen);
		assertTrue(play.shows("bar"));
		play.run(3);
		assertTrue(play.screen() instanceof MenuScreen);
		for (String button : new String[] { "adventure", "options", "challenge", "help", "shop" }) {
			assertTrue(button, play.shows(button));
		}
		assertTrue(Play.logged("SDKUtil", "hideBanner") > 0);
	}

	@Test
	public void activityPauseAndResumeReachTheRunningGame() {
		Play play = new Play();
		Music[] music = new Music[1];
		// Set before run(3), so music made while loading passes through this override; music[0]
		// keeps the last Music made.
		Gdx.audio = new Audio() {
			@Override
			public Music newMusic(FileHandle file) {
				return music[0] = super.newMusic(file);
			}
		};
		play.run(3);
		play.tap(240, MenuTest.CHALLENGE);
		play.run(2);
		assertTrue(play.screen() instanceof GameScreen);
		assertTrue(music[0].isPlaying());
		// The controller's pause and resume go through the activity lifecycle to the running game.
		play.controller.pause();
		assertFalse(music[0].isPlaying());
		play.controller.resume();
		assertTrue(music[0].isPlaying());
		play.run(1);
		assertTrue(play.shows("resume"));
	}

	@Test
	public void networkStateComesFromTheConnectivityService() {
		Context context = RuntimeEnvironment.getApplication();
		NetworkInfo[] networks = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
				.getAllNetworkInfo();
		for (NetworkInfo network : networks) {
			// With every network down the result is false. Bringing only the last network up is
			// enough for true.
			shadowOf(network).setConnectionStatus(NetworkInfo.State.DISCONNECTED);
		}
		assertFalse(MainActivity.isNetworkConnected(context));
		shadowOf(networks[networks.length - 1]).setConnectionStatus(NetworkInfo.State.CONNECTED);
		assertTrue(MainActivity.isNetworkConnected(context));
	}
}
