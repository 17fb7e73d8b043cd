/*
 * Shows a live wallpaper as a still image that is repainted every 45 ms while visible. When the
 * surface first gets its size, a drawable resource is rendered into a bitmap of that size, and
 * each frame copies that bitmap to the surface. drawFrame reposts itself through
 * WallpaperDrawRunnable on the wallpaper's handler, and the visibility and surface callbacks start
 * that loop or drop its pending frame.
 */
package com.telneria.marbleblast;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

final class MayanWallpaperEngine extends WallpaperService.Engine {
	/**
	 * One shared instance, so removeCallbacks cancels exactly the frame that drawFrame posted.
	 */
	private final Runnable drawRunnable = new WallpaperDrawRunnable(this);

	private final Paint paint = new Paint();

	/**
	 * Built once in onSurfaceChanged; until then it is null and frames draw nothing.
	 */
	private Bitmap background = null;

	private boolean visible;

	private int width;

	private int height;
	
	final MayanWallpaper wallpaper;
	
	MayanWallpaperEngine(MayanWallpaper wallpaper) {
		wallpaper.super();
		this.wallpaper = wallpaper;
	}

	// Draws the cached background and schedules the next frame every 45 ms while visible
	final void drawFrame() {
		Canvas canvas = null;
		SurfaceHolder surfaceHolder = null;

		try {
			surfaceHolder = this.getSurfaceHolder();
			canvas = surfaceHolder.lockCanvas();

			if(canvas != null) {
				canvas.save();

				if(this.background != null) {
					canvas.drawBitmap(this.background, 0.0F, 0.0F, this.paint);
				}

				canvas.restore();
				canvas.save();
			}

			// Clearing first keeps at most one frame pending, even when drawFrame is called from
			// the callbacks as well as from the loop.
			this.wallpaper.handler.removeCallbacks(this.drawRunnable);

			if(this.visible) {
				this.wallpaper.handler.postDelayed(this.drawRunnable, 45L);
			}
		} finally {
			if(canvas != null) {
				// Posted in finally so the surface is released even if drawing throws; skipped
				// when locking gave no canvas.
				surfaceHolder.unlockCanvasAndPost(canvas);
			}
		}
	}

	@Override
	public final void onCreate(SurfaceHolder holder) {
		super.onCreate(holder);
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
		this.wallpaper.handler.removeCallbacks(this.drawRunnable);
	}

	@Override
	public final void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		super.onSurfaceChanged(holder, format, width, height);
		this.width = width;
		this.height = height;
		// Only the first size is rendered; later size changes keep the existing bitmap.
		if(this.background == null) {
			// Render the wallpaper drawable once into a bitmap of the surface size
			Drawable drawable = this.wallpaper.getResources().getDrawable(2130837574);
			this.background = Bitmap.createBitmap(this.width, this.height, Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(this.background);
			drawable.setBounds(0, 0, this.width, this.height);
			drawable.draw(canvas);
		}

		this.drawFrame();
	}

	@Override
	public final void onSurfaceCreated(SurfaceHolder holder) {
		super.onSurfaceCreated(holder);
	}

	@Override
	public final void onSurfaceDestroyed(SurfaceHolder holder) {
		super.onSurfaceDestroyed(holder);
		// Cleared so that a frame still running does not repost itself.
		this.visible = false;
		this.wallpaper.handler.removeCallbacks(this.drawRunnable);
	}

	@Override
	public final void onVisibilityChanged(boolean visible) {
		this.visible = visible;
		if(!visible) {
			this.wallpaper.handler.removeCallbacks(this.drawRunnable);
		} else {
			this.drawFrame();
		}
	}
}
