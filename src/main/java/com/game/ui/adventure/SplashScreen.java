/*
 * Shows the splash layout while loaders run: each frame calls a() on at most one unfinished
 * loader, builds the layout once the atlas manager's c() reaches 1, and sizes actor "progress2"
 * from the average loader progress. When every loader reports at least 1, each gets d(), the
 * layout is unloaded, the atlas manager disposed and "splash_finish" sent. setAssets must run
 * before the first frame, since a(float) reads assets.
 */
package com.game.ui.adventure;

import com.game.ui.AtlasManager;
import com.game.ui.Loadable;
import com.game.ui.ScreenUi;
import com.game.ui.Services;
import com.game.ui.UiActor;
import java.util.ArrayList;
import java.util.Iterator;

public final class SplashScreen implements com.badlogic.gdx.z {
	private ArrayList pendingTasks = new ArrayList();
	private ScreenUi splashScreen;
	private AtlasManager assets;
	private boolean loadingDone = false;
	private AppListener game;

	public SplashScreen(AppListener game) {
		this.game = game;
	}

	public void setAssets(AtlasManager asset_manager) {
		this.assets = asset_manager;
	}

	public void addLoadable(Loadable loadable) {
		this.pendingTasks.add(loadable);
	}

	@Override
	public void a() {
	}

	@Override
	public void a(float delta) {
		// Update pending tasks
		float sum_progress = 0;
		int num_tasks = 0;
		// Loaders are checked in list order, and loadingDone ends true only if none is below 1.
		// Every entry must be both Loadable and com.badlogic.gdx.a.f.
		for (Object task : this.pendingTasks) {
			com.badlogic.gdx.a.f loader = (com.badlogic.gdx.a.f) task;
			if (loader.c() < 1.0f) {
				loader.a();
				loadingDone = false;
				break;
			}
			loadingDone = true;
		}
		if (assets.c() < 1.0f) {
			// Atlas still loading
		} else if (splashScreen == null) {
			assets.a();
			assets.d();
			splashScreen = new ScreenUi("data/sc/lt/splash_screen.lt", Services
					.getInstance().getCamera(), assets);
			splashScreen.initialize();
		}

		if (splashScreen != null) {
			splashScreen.render(delta);
			num_tasks = 0;	
			Iterator taskArray_it = this.pendingTasks.iterator();
			while (taskArray_it.hasNext()) {
				com.badlogic.gdx.a.f loader = (com.badlogic.gdx.a.f) taskArray_it.next();
				sum_progress += loader.c(); 
				num_tasks++;
			}
			// Example: two loaders at 1.0 and 0.5 give 1.5 * 128 / 2 = 96 as the second setSize
			// value.
			sum_progress = sum_progress * 128 / num_tasks;

			UiActor progressBar = splashScreen.findActor("progress2");
			progressBar.setSize(progressBar.getWidth(), sum_progress);
		}

		if (loadingDone) {
			Iterator d_it = this.pendingTasks.iterator();
			while (d_it.hasNext()) {
				Loadable loadable = (Loadable) d_it.next();
				loadable.d();
			}
			if (splashScreen != null)
				this.splashScreen.unload();
			assets.dispose();

			game.onEvent("splash_finish");
			return;
		}
	}

	@Override
	public void b() {
	}

	@Override
	public void c() {
	}

	@Override
	public void d() {
	}
}
