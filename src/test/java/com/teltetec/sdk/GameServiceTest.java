/*
 * Checks GameService's notification push. A start with no intent posts notification 999 with the
 * next ticker message of a fixed cycle, but a start 7 h after a push posts nothing. An intent with
 * another action posts nothing at all. pushAfter moves Robolectric's clock, clears posted
 * notifications, then creates and starts a fresh service, so each call sees only what that one
 * start posted.
 */
package com.teltetec.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
// instrumented so that GameService's System.currentTimeMillis follows Robolectric's clock
@Config(instrumentedPackages = "com.teltetec.sdk")
public class GameServiceTest {
	private final NotificationManager manager = (NotificationManager)
			RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
	private final ShadowNotificationManager notifications = shadowOf(manager);

	private CharSequence pushAfter(Duration wait, Intent intent) {
		ShadowSystemClock.advanceBy(wait);
		manager.cancelAll();
		Robolectric.buildService(GameService.class, intent).create().startCommand(0, 1);
		// An empty manager means nothing was posted; otherwise the result is the ticker of
		// notification 999.
		return notifications.size() == 0 ? null : notifications.getNotification(999).tickerText;
	}

	@Test
	public void startWithoutActionPostsTheNextMessageAtMostEveryEightHours() {
		// The fourth message repeats the first, so the messages cycle after three.
		String[] expected = { "Mayan Marble Blast, Go!", "The mayan's zuma has released",
				"Find the zuma's Treasure", "Mayan Marble Blast, Go!" };
		for (String message : expected) {
			assertEquals(message, pushAfter(Duration.ofHours(8), null));
			assertNull(pushAfter(Duration.ofHours(7), null));
		}
	}

	@Test
	public void otherActionPostsNothing() {
		// 9 h is past the eight-hour spacing, so the null comes from the action alone.
		assertNull(pushAfter(Duration.ofHours(9), new Intent("com.example.OTHER")));
	}
}
