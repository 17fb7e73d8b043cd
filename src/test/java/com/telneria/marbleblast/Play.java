/*
 * Wraps a Robolectric-built MainActivity so tests act as a player. tap(x, y) turns a point of the
 * 480 x 800 world, whose y grows upward, into a down and an up touch on the game's view.
 * run(seconds) advances the main looper so frames render. The queries read the lines of
 * u_2.lastFrame(): drawn filters them by prefix, and visible, shows and digits build on drawn.
 * shootAtMatch joins reading and tapping, logged reads Robolectric's captured log, and screen()
 * reads the current screen through Gdx.app's listener.
 */
package com.telneria.marbleblast;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.z;
import com.badlogic.gdx.graphics.g2d.u_2;
import com.game.main.MainGame;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** Drives the app as a user: started from MainActivity, touched in world units of the 480 x 800 game. */
final class Play {
	/**
	 * setup() takes the activity through create, start and resume, so the game view exists once
	 * the field is set. Each Play builds its own activity.
	 */
	final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
	final MainActivity activity = controller.get();

	/** Starts the app and waits until the splash has handed over to the menu. */
	static Play toMenu() {
		Play play = new Play();
		// Three seconds covers the splash, as StartTest checks.
		play.run(3);
		return play;
	}

	void run(double seconds) {
		// Truncates to whole milliseconds. idleFor runs every task due in that span, including
		// frames posted meanwhile.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	MainGame game() {
		return (MainGame) Gdx.app.getApplicationListener();
	}

	z screen() {
		return game().f();
	}

	private void touch(int action, float x, float y) {
		// The game's view is the first child of the content frame.
		View view = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		long now = SystemClock.uptimeMillis();
		// Scales world units to the view's size and flips y. On a 480 x 800 view, world (240, 330)
		// becomes view (240, 470).
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x * view.getWidth() / 480,
				view.getHeight() - y * view.getHeight() / 800, 0));
	}

	/** Touches and releases at a world point, then lets a frame run. */
	void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
		run(0.1);
	}

	/** The frame's lines (region x y w h, view pixels) whose region starts with the prefix. */
	List<String[]> drawn(String prefix) {
		List<String[]> lines = new ArrayList<>();
		for (String line : u_2.lastFrame()) {
			if (line.startsWith(prefix)) {
				// Split fields are [0] region, [1] x, [2] y, [3] w, [4] h.
				lines.add(line.split(" "));
			}
		}
		return lines;
	}

	private void tapCentre(String[] line) {
		// Treats a line's view pixels as world units, which holds when the view is 480 x 800, and
		// flips y back. For example, "ball 100 200 24 24" is tapped at (112, 588), which touch
		// maps to view y 212, the line's centre.
		tap(Float.parseFloat(line[1]) + Float.parseFloat(line[3]) / 2,
				800 - Float.parseFloat(line[2]) - Float.parseFloat(line[4]) / 2);
	}

	/**
	 * Plays one shot as a user would from what the frame shows: taps a chain ball of the loaded
	 * ball's colour (one beside a ball of that colour if it can), then taps the frog to fire.
	 */
	void shootAtMatch() {
		List<String> frame = u_2.lastFrame();
		// Searches from the end for the frog. With no frog drawn, no shot is made.
		int frog = frame.size() - 1;
		while (frog >= 0 && !frame.get(frog).startsWith("frog ")) {
			frog--;
		}
		if (frog < 0) {
			return;
		}
		// Expects the loaded ball to be the line drawn right after the frog.
		String loaded = frame.get(frog + 1).split(" ")[0];
		String[] target = null;
		// Only lines drawn before the frog, named like the loaded ball and exactly 24 wide are
		// targets.
		for (int i = 0; i < frog; i++) {
			String[] ball = frame.get(i).split(" ");
			if (ball[0].equals(loaded) && ball[3].equals("24")) {
				boolean pair = i > 0 && frame.get(i - 1).startsWith(loaded + " ");
				if (target == null || pair) {
					target = ball;
				}
				if (pair) {
					break;
				}
			}
		}
		if (target != null) {
			tapCentre(target);
		}
		tapCentre(frame.get(frog).split(" "));
		// 0.3 s lets the shot fly before the frame is read again.
		run(0.3);
	}

	/** How often an ad stand-in logged the request. */
	static long logged(String tag, String request) {
		return ShadowLog.getLogsForTag(tag).stream().filter(log -> log.msg.equals(request)).count();
	}

	/** The frame's lines of the region that lie inside the 480 x 800 view. */
	List<String[]> visible(String region) {
		List<String[]> lines = new ArrayList<>();
		for (String[] line : drawn(region + " ")) {
			// Keeps lines whose vertical span overlaps 0 to 800: y below 800 and y + h above 0. A
			// line at y -30 with h 24 ends at -6 and is dropped.
			if (Integer.parseInt(line[2]) < 800 && Integer.parseInt(line[2]) + Integer.parseInt(line[4]) > 0) {
				lines.add(line);
			}
		}
		return lines;
	}

	boolean shows(String region) {
		// Plain regions are drawn as "name x ..." and digit-font pieces as "name:digit", so both
		// prefixes count. The separator keeps "bar" from matching "bar2".
		return !drawn(region + " ").isEmpty() || !drawn(region + ":").isEmpty();
	}

	/** The digits that a digit font's pieces (font:digit) show, in the order drawn. */
	String digits(String font) {
		StringBuilder digits = new StringBuilder();
		for (String[] line : drawn(font + ":")) {
			// Drops "font:" to keep the digit: "digits_red:1" gives "1".
			digits.append(line[0].substring(font.length() + 1));
		}
		return digits.toString();
	}
}
