/*
 * Runs one frame of the engine's draw loop; drawFrame posts it to the handler itself.
 */
package com.telneria.marbleblast;

final class WallpaperDrawRunnable implements Runnable {
	final MayanWallpaperEngine engine;
	
	WallpaperDrawRunnable(MayanWallpaperEngine engine) {
		this.engine = engine;
	}
	
	@Override
	public final void run() {
		this.engine.drawFrame();
	}
}
