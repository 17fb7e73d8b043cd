/*
 * Each onCreateEngine call makes a new engine, while all engines share the one handler, which is
 * bound to the main looper so the work it runs happens on the main thread.
 */
package com.telneria.marbleblast;

import android.os.Handler;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;

/**
 * Live wallpaper; its engine schedules frames on handler.
 */
public class MayanWallpaper extends WallpaperService {
	final Handler handler = new Handler(Looper.getMainLooper());

	@Override
	public Engine onCreateEngine() {
		return new MayanWallpaperEngine(this);
	}
}
