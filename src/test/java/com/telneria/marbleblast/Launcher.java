/*
 * Runs the app inside Robolectric from a plain main method. main stores the start name in a system
 * property and hands Session to JUnitCore, whose one test dispatches on that name. For the game it
 * sets up MainActivity and reads text commands from stdin. These become touches, key events,
 * lifecycle steps, dialog clicks and clock advances on the shadowed main looper, and the current
 * screen is printed after each. The other start names build a widget, a wallpaper engine,
 * GameService or ChangeDataLevel and print what they produced.
 */
package com.telneria.marbleblast;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.appwidget.AppWidgetManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.os.Looper;
import android.os.SystemClock;
import android.service.wallpaper.WallpaperService;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.u_2;
import com.teltetec.sdk.ChangeDataLevel;
import com.teltetec.sdk.GameService;
import com.teltetec.sdk.util.SharedPreferencesUtil;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

/** Starts the app, or a component by name, in Robolectric and takes commands from stdin; not a test (README). */
public final class Launcher {
	public static void main(String[] args) {
		// surefire's argLine does not reach exec:java; static fields are not shared with the sandbox
		System.setProperty("robolectric.usePreinstrumentedJars", "false");
		System.setProperty("launcher.start", args.length > 0 ? args[0] : "");
		// Session runs as a JUnit test so RobolectricTestRunner sets up the app. Failures are
		// printed as traces, and the exit code is 0 only without any.
		Result result = new JUnitCore().run(Session.class);
		for (Failure f : result.getFailures()) {
			System.err.println(f.getTrace());
		}
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@RunWith(RobolectricTestRunner.class)
	public static class Session {
		/**
		 * This is the main looper's shadow. idle advances its clock and runs what falls due, and
		 * nextFrame reads its schedule.
		 */
		private final ShadowLooper looper = shadowOf(Looper.getMainLooper());
		private final Context app = RuntimeEnvironment.getApplication();

		@Test
		public void run() throws Exception {
			String start = System.getProperty("launcher.start");
			// An empty name runs the game, and an unknown name only prints a line.
			switch (start) {
				case "": game(); break;
				case "widget": widget(); break;
				case "wallpaper": wallpaper(); break;
				case "GameService": gameService(); break;
				case "ChangeDataLevel": changeDataLevel(); break;
				default: System.out.println("unknown: " + start);
			}
		}

		private void idle(long ms) {
			looper.idleFor(Duration.ofMillis(ms));
		}

		private void game() throws Exception {
			ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
			Activity activity = controller.get();
			// Half a second lets posted start-up work run before the content view's first child is
			// taken as the touch target.
			idle(500);
			View view = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
			System.out.println("started MainActivity: " + status(activity));
			BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
			for (String line; (line = in.readLine()) != null; ) {
				String[] c = line.trim().split("\\s+");
				float[] n = new float[c.length];
				// Every token after the command is parsed as a float, except after press, whose
				// text is a button label. Slots left unparsed stay 0.
				for (int i = 1; i < c.length && !c[0].equals("press"); i++) {
					n[i] = Float.parseFloat(c[i]);
				}
				switch (c[0]) {
					case "tap":
						touch(view, MotionEvent.ACTION_DOWN, n[1], n[2]);
						touch(view, MotionEvent.ACTION_UP, n[1], n[2]);
						break;
					case "drag":
						touch(view, MotionEvent.ACTION_DOWN, n[1], n[2]);
						// Makes four moves 16 ms apart at quarter steps. For example, drag 0 0 100
						// 200 passes (25, 50), (50, 100) and (75, 150) and lifts at (100, 200).
						for (int i = 1; i <= 4; i++) {
							idle(16);
							touch(view, MotionEvent.ACTION_MOVE, n[1] + (n[3] - n[1]) * i / 4, n[2] + (n[4] - n[2]) * i / 4);
						}
						touch(view, MotionEvent.ACTION_UP, n[3], n[4]);
						break;
					case "back":
						activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
						activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
						break;
					case "home":
						// home pauses and stops the activity, and return restarts and resumes it.
						controller.pause().stop();
						break;
					case "return":
						controller.restart().resume();
						break;
					case "press":
						// The label is everything after the five letters of press, so a label may
						// contain spaces.
						Button button = dialogButton(line.trim().substring(5).trim());
						if (button == null) {
							System.out.println("no such button: " + line);
							continue;
						}
						button.performClick();
						break;
					case "wait":
						// wait takes seconds, so 1.5 idles 1500 ms.
						idle((long) (n[1] * 1000));
						break;
					case "show":
						System.out.println(status(activity));
						AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
						if (dialog != null && dialog.isShowing()) {
							System.out.print("  dialog \"" + shadowOf(dialog).getMessage() + "\":");
							for (int which : BUTTONS) {
								if (dialog.getButton(which).getVisibility() == View.VISIBLE) {
									System.out.print(" [" + dialog.getButton(which).getText() + "]");
								}
							}
							System.out.println();
						}
						// Also prints every entry recorded for the last frame, then skips the
						// settle and status below.
						for (String drawn : u_2.lastFrame()) {
							System.out.println("  " + drawn);
						}
						continue;
					case "quit":
						System.out.println("quit");
						return;
					default:
						System.out.println("unknown: " + line);
						continue;
				}
				// Other commands get 100 ms to settle before their status is printed, and wait has
				// already advanced the clock.
				if (!c[0].equals("wait")) {
					idle(100);
				}
				System.out.println(line.trim() + ": " + status(activity));
				// Drains every activity started since the last command and prints its action and
				// data.
				for (Intent started; (started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
					System.out.println("  started activity: action " + started.getAction() + ", data " + started.getData());
				}
			}
			System.out.println("end of input");
		}

		/**
		 * dialogButton and show check the buttons in this order.
		 */
		private static final int[] BUTTONS = { AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_NEUTRAL };

		/** The open dialog's shown button with this text, or null. */
		private static Button dialogButton(String text) {
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			// Only the latest dialog is searched, and only while it is showing. The first visible
			// button with matching text wins.
			if (dialog != null && dialog.isShowing()) {
				for (int which : BUTTONS) {
					Button button = dialog.getButton(which);
					if (button.getVisibility() == View.VISIBLE && button.getText().toString().equals(text)) {
						return button;
					}
				}
			}
			return null;
		}

		private static String status(Activity activity) {
			// Names the simple class of what the game listener's f() returns, or none when that is
			// null.
			Object screen = ((Game) Gdx.app.getApplicationListener()).f();
			return "screen " + (screen == null ? "none" : screen.getClass().getSimpleName())
					+ ", finishing " + activity.isFinishing();
		}

		private static void touch(View view, int action, float x, float y) {
			long now = SystemClock.uptimeMillis();
			// Down time and event time are both now, with meta state 0. The event is recycled once
			// dispatch returns.
			MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
			view.dispatchTouchEvent(event);
			event.recycle();
		}

		private void widget() {
			// The shadow builds a MayanWidget with the rate_view layout and returns its id. The
			// activity the click starts is printed, or null when there is none.
			ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
			int id = widgets.createWidget(MayanWidget.class, R.layout.rate_view);
			View view = widgets.getViewFor(id);
			System.out.println("widget " + id + ": layout rate_view, view " + app.getResources().getResourceEntryName(view.getId()));
			view.findViewById(R.id.rate_imgv).performClick();
			System.out.println("click on rate_imgv starts " + shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
		}

		private void wallpaper() {
			WallpaperService.Engine engine = Robolectric.setupService(MayanWallpaper.class).onCreateEngine();
			engine.onSurfaceChanged(engine.getSurfaceHolder(), PixelFormat.RGBA_8888, 480, 800);
			// After a 480 by 800 surface change, the engine's private field background is read by
			// reflection to print its size.
			Bitmap background = ReflectionHelpers.getField(engine, "background");
			System.out.println("surface 480x800: background " + background.getWidth() + "x" + background.getHeight());
			engine.onVisibilityChanged(true);
			System.out.println("visible: next frame posted for +" + nextFrame() + " ms");
			for (int i = 1; i <= 5; i++) {
				// Each runOneTask runs the next posted task, and the printed delay shows how far
				// ahead the following frame was posted.
				looper.runOneTask();
				System.out.println("frame " + i + " at " + SystemClock.uptimeMillis() + " ms, next posted for +" + nextFrame() + " ms");
			}
			engine.onVisibilityChanged(false);
			// A zero next-task time means nothing is scheduled, which prints as none.
			System.out.println("hidden: next frame " + (looper.getNextScheduledTaskTime().isZero() ? "none" : "+" + nextFrame() + " ms"));
		}

		private long nextFrame() {
			// Milliseconds from now until the next scheduled task on the main looper.
			return looper.getNextScheduledTaskTime().toMillis() - SystemClock.uptimeMillis();
		}

		private void gameService() {
			NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
			for (int i = 1; i <= 2; i++) {
				// Each start uses a fresh service with start ids 1 and 2. The preferences persist,
				// so the second start sees the index the first saved. cancelAll clears
				// notifications so each count reflects one start.
				Robolectric.buildService(GameService.class).create().startCommand(0, i);
				System.out.println("start " + i + ": notifications " + shadowOf(manager).size()
						+ (shadowOf(manager).size() > 0 ? ", ticker \"" + shadowOf(manager).getNotification(999).tickerText + "\"" : "")
						+ ", saved index " + SharedPreferencesUtil.getPushMessageIndex(app));
				manager.cancelAll();
			}
		}

		private void changeDataLevel() {
			// Sets up ChangeDataLevel and reads its jewelry preferences with mode 0, which is
			// private. Missing keys print 0.
			SharedPreferences jewelry = Robolectric.buildActivity(ChangeDataLevel.class).setup().get()
					.getSharedPreferences("jewelry", 0);
			System.out.println("ChangeDataLevel wrote " + jewelry.getAll().size() + " jewelry values, e.g. charpter1_level1="
					+ jewelry.getInt("charpter1_level1", 0) + " charpter3_best_level48=" + jewelry.getInt("charpter3_best_level48", 0));
		}
	}
}
