/*
 * Checks the wallpaper service's engine. onSurfaceChanged builds a background bitmap at the
 * surface size, and a draw task sits on the main looper every 45 ms, but only while the engine is
 * visible. Native graphics mode makes the bitmap hold real pixels that getPixel can read.
 */
package com.telneria.marbleblast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.os.Looper;
import android.os.SystemClock;
import android.service.wallpaper.WallpaperService;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MayanWallpaperTest {
	private final ShadowLooper looper = shadowOf(Looper.getMainLooper());

	/** ms from now to the next task on the main looper (the wallpaper's handler), or -1 if none */
	private long nextFrameIn() {
		Duration next = looper.getNextScheduledTaskTime();
		// The looper reports Duration.ZERO when nothing is queued, which gives -1. Otherwise the
		// result is the task's uptime minus now: a task at 1045 ms with the clock at 1000 gives
		// 45.
		return next.isZero() ? -1 : next.toMillis() - SystemClock.uptimeMillis();
	}

	@Test
	public void engineDrawsTheBackgroundEvery45msWhileVisible() {
		WallpaperService.Engine engine = Robolectric.setupService(MayanWallpaper.class).onCreateEngine();
		engine.onSurfaceChanged(engine.getSurfaceHolder(), PixelFormat.RGBA_8888, 320, 560);
		// Reads the engine's private field named background through reflection.
		Bitmap background = ReflectionHelpers.getField(engine, "background");
		assertEquals(320, background.getWidth());
		assertEquals(560, background.getHeight());
		// drawable 2130837574 (res/drawable/wallpaper.png) is solid 0x1A237E
		assertEquals(0xFF1A237E, background.getPixel(300, 500));
		// Before the engine is visible, no frame is queued.
		assertEquals(-1, nextFrameIn());

		engine.onVisibilityChanged(true);
		assertEquals(45, nextFrameIn());
		// After one frame runs, the engine queues the next one 45 ms later, so the loop keeps
		// itself going.
		looper.idleFor(Duration.ofMillis(45));
		assertEquals(45, nextFrameIn());

		// Hiding removes the pending frame. Destroy does the same, even right after the engine is
		// shown again.
		engine.onVisibilityChanged(false);
		assertEquals(-1, nextFrameIn());
		engine.onVisibilityChanged(true);
		engine.onDestroy();
		assertEquals(-1, nextFrameIn());
	}
}
