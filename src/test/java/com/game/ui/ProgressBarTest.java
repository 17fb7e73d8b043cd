/*
 * Drives ProgressBar in its timer mode and its score-fill mode, and checks StageTimer's delay,
 * with null textures. The fill length is read back from the recorded frame. The timer must be
 * started before time counts and calls its listener once at zero. Frame scores add up, and the
 * fill is clamped at the full length.
 */
package com.game.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.a_2;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.u_2;

/** The play screen's bar in its two modes, and the delay before the end-of-play overlays. */
public class ProgressBarTest {
	private static NumberDisplay display() {
		// Ten glyph widths of 12 span the 120-wide region exactly.
		return new NumberDisplay(new TextureRegion((Texture) null, 0, 0, 120, 16), new int[] { 12, 12, 12, 12, 12, 12, 12, 12, 12, 12 }, 16, 0);
	}

	@Test
	public void theTimerCountsTheTimeDownAndTellsItsListenerOnce() {
		NumberDisplay minutes = display(), seconds = display();
		ProgressBar bar = new ProgressBar(null, null, minutes, seconds);
		final int[] done = { 0 };
		bar.setListener(new ProgressListener() {
			public void onComplete() {
				done[0]++;
			}
		});
		bar.animateTo(180);
		bar.setMode(ProgressMode.ANIMATION);
		// Time before start is not counted, so 180 s shows as 3 min 0 s.
		bar.act(10);
		assertEquals("3 0", minutes.text.getText() + " " + seconds.text.getText());
		bar.start();
		// After 60.5 s, 119.5 s are left and show as 2 0, so a part second counts as a whole one.
		// At 165.5 s, 14.5 s are left and show as 0 15.
		bar.act(60.5f);
		assertEquals("2 0", minutes.text.getText() + " " + seconds.text.getText());
		bar.act(105);
		assertEquals("0 15", minutes.text.getText() + " " + seconds.text.getText());
		bar.act(14);
		assertEquals(0, done[0]);
		// At 180 s the listener fires, and a further step does not fire it again.
		bar.act(1);
		assertEquals(1, done[0]);
		bar.act(1);
		assertEquals(1, done[0]);
	}

	/** The length of the fill the bar draws, turned as GameScreen turns it. */
	private static int fill(ProgressBar bar) {
		u_2 batch = new u_2(10);
		batch.a(new a_2(480, 800).f);
		batch.b();
		bar.draw(batch);
		batch.c();
		u_2.endFrame();
		List<String> drawn = u_2.lastFrame();
		// When a fill is drawn it is the last entry, and its fifth space-separated field is read
		// as the length. Any other last entry counts as no fill.
		String front = drawn.get(drawn.size() - 1);
		return front.startsWith("front") ? Integer.parseInt(front.split(" ")[4]) : 0;
	}

	@Test
	public void theScoreBarFillsWithTheFrameScoresUpToTheTotal() {
		Sprite back = new Sprite(new TextureRegion((Texture) null, 0, 0, 20, 20)), front = new Sprite(back);
		back.name = "back";
		front.name = "front";
		ProgressBar bar = new ProgressBar(back, front);
		bar.setRotation(-90);
		bar.setBounds(343, 390, 37, 24, 121, 45);
		bar.setValue(200);
		bar.act(1);
		assertEquals(0, fill(bar));
		// Frame scores add. 80 of the value 200 is 0.4 of the 121 length, which is 48.4 and shows
		// as 48. A total of 580 clamps to 121.
		bar.setFrameScore(40);
		bar.setFrameScore(40);
		bar.act(1);
		assertEquals(48, fill(bar));
		bar.setFrameScore(500);
		bar.act(1);
		assertEquals(121, fill(bar));
	}

	@Test
	public void theOverlayWaitsAMomentAfterPlayHasEnded() {
		StageTimer.getInstance().start();
		// The timer is not expired at 5 s or 6 s, is expired by 7 s, and reset clears it.
		StageTimer.update(5);
		assertTrue(!StageTimer.isExpired());
		StageTimer.update(1);
		assertTrue(!StageTimer.isExpired());
		StageTimer.update(1);
		assertTrue(StageTimer.isExpired());
		StageTimer.reset();
		assertTrue(!StageTimer.isExpired());
	}
}
