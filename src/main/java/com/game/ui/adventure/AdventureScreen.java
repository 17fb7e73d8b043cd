/*
 * Builds the adventure map on a 480x800 stage: a background, six world buttons, 73 level buttons
 * placed on rail points from data/sc/lt/map, back and continue buttons, a marker and five clouds.
 * The constructor loads the rail before buildStage, which reads its points. Each a() call reads
 * the "adventure" progress array, picks currentLevel, sets up the clouds and gives the marker an
 * action over every button up to that level. Back and continue clicks go through listener classes
 * that queue actions on stage, which end in goBack or continueLevel.
 */
package com.game.ui.adventure;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.f.a.a.a_2;
import com.badlogic.gdx.f.a.b.e;
import com.badlogic.gdx.f.a.b.f;
import com.badlogic.gdx.f.a.b.g;
import com.badlogic.gdx.f.a.b.t;
import com.badlogic.gdx.f.a.c.p;
import com.badlogic.gdx.f.a.j;
import com.badlogic.gdx.z;
import com.game.level.LevelData;
import com.game.rail.LevelMap;
import com.game.main.MainGame;
import com.game.ui.AtlasManager;
import com.game.ui.ClickListener;
import com.game.ui.ProgressStore;
import com.game.ui.UiActor;
import java.util.ArrayList;

public final class AdventureScreen implements z, ClickListener
{
	/**
	 * Read by buildStage for the point count and positions, and by a() for level infos.
	 */
	private LevelMap			levelMap;
	AppListener 				game;
	j 							stage;
	/**
	 * Holds 73 buttons in level order: index 12n (n from 0 to 6) is large and the eleven between
	 * are small, so a() can index it by level.
	 */
	ArrayList<f>				levelButtons = new ArrayList<f>();
	e 							nowButton;
	e							cloudSprites[] = new e[5];
	/**
	 * Zero-based level index, kept within 0..71; the game receives currentLevel + 1.
	 */
	private int 				currentLevel = 0;

	public AdventureScreen(AppListener game, AtlasManager atlas_manager) {
		this.game = game;
		LevelData level_data = new LevelData("data/sc/lt/map");
		levelMap = level_data.loadRail(1);
		this.stage = new j(480, 800, false);
		this.buildStage(atlas_manager);
	}

	private void buildStage(AtlasManager asset_manager) {
		t group = new t();
		group.a(0, 0, 480, 800);

		group.a(new p(asset_manager.findRegion("sprite", "Adb")));
		this.stage.a(group);
		f world_button = new f(new p(asset_manager.findRegion("Adventure", "m1")), 
				new p(asset_manager.findRegion("Adventure", "m11")));
		world_button.a(224, 608);
		this.stage.a(world_button);
		world_button.c(true);

		world_button = new f(new p(asset_manager.findRegion("Adventure", "m2")), 
				new p(asset_manager.findRegion("Adventure", "m22")));
		world_button.a(360, 550);
		this.stage.a(world_button);

		world_button = new f(new p(asset_manager.findRegion("Adventure", "m3")), 
				new p(asset_manager.findRegion("Adventure", "m33")));
		world_button.a(380, 360);
		this.stage.a(world_button);

		world_button = new f(new p(asset_manager.findRegion("Adventure", "m4")), 
				new p(asset_manager.findRegion("Adventure", "m44")));
		world_button.a(250, 450);
		this.stage.a(world_button);

		world_button = new f(new p(asset_manager.findRegion("Adventure", "m5")), 
				new p(asset_manager.findRegion("Adventure", "m55")));
		world_button.a(220, 250);
		this.stage.a(world_button);

		world_button = new f(new p(asset_manager.findRegion("Adventure", "m6")), 
				new p(asset_manager.findRegion("Adventure", "m66")));
		world_button.a(300, 210);
		this.stage.a(world_button);

		f button_back = new f(
				new p(asset_manager.findRegion("Adventure", "back1")), 
				new p(asset_manager.findRegion("Adventure", "back2")));
		button_back.d(button_back.j() / 2, button_back.k() / 2);
		button_back.a(0, 620);
		button_back.a(new BackButtonListener(this));

		e button_continue = new e(
				asset_manager.findRegion("Adventure", "continue1"));
		button_continue.d(button_continue.j() / 2, button_continue.k() / 2);
		button_continue.a(0, 320);
		button_continue.a(new ContinueButtonListener(this));

		int i, j, k = 0;
		int total_points = levelMap.getPointCount();
		g button_small = new g();
		button_small.a = new p(asset_manager.findRegion("Adventure", "redsmall"));
		button_small.b = new p(asset_manager.findRegion("Adventure", "redsmall"));
		button_small.d = new p(asset_manager.findRegion("Adventure", "greensmall"));
		g button_large = new g();
		button_large.a = new p(asset_manager.findRegion("Adventure", "redlarge"));
		button_large.b = new p(asset_manager.findRegion("Adventure", "redlarge"));
		button_large.d = new p(asset_manager.findRegion("Adventure", "greenlarge"));

		// Spreads buttons evenly over the path points, the 73rd at most on the last one. With 361
		// points step is 5, so button n sits at point 5n. Fewer than 73 points gives step 0, and
		// every button sits on point 0.
		int step = ((total_points - 1) / 72);
		f level_button;
		float pos[];
		// Seven large buttons with eleven small after each of the first six gives 7 + 6*11 = 73
		// buttons, on points 0 to 72*step.
		for (j = 0; j < 7; j++) {
			level_button = new f(button_large);
			this.stage.a(level_button);
			pos = levelMap.getPoint(k);
			k += step;
			level_button.a(pos[0], pos[1]);
			level_button.e(pos[2]);
			this.levelButtons.add(level_button);
			// Breaking here keeps small buttons from following the seventh large one.
			if (j == 6)
				break;

			for (i = 0; i < 11; i++) {
				level_button = new f(button_small);
				this.levelButtons.add(level_button);
				this.stage.a(level_button);
				pos = levelMap.getPoint(k);
				k += step;
				level_button.a(pos[0], pos[1]);
				level_button.e(pos[2]);
			}
		}

		this.stage.a(button_back);
		this.stage.a(button_continue);

		this.stage.a(this.nowButton = new e(asset_manager.findRegion("Adventure", "now")));
		this.nowButton.c(46, 30);
		this.nowButton.d(23, 15);

		e cloud = new e(asset_manager.findRegion("Adventure", "yun"));
		cloud.a(265, 404);
		this.stage.a(this.cloudSprites[0] = cloud);

		cloud = new e(asset_manager.findRegion("Adventure", "yun"));
		cloud.a(286, 213);
		this.stage.a(this.cloudSprites[1] = cloud);

		cloud = new e(asset_manager.findRegion("Adventure", "yun"));
		cloud.a(146, 291);
		this.stage.a(this.cloudSprites[2] = cloud);

		cloud = new e(asset_manager.findRegion("Adventure", "yun"));
		cloud.a(88, 103);
		this.stage.a(this.cloudSprites[3] = cloud);

		cloud = new e(asset_manager.findRegion("Adventure", "yun"));
		cloud.a(208, 68);
		this.stage.a(this.cloudSprites[4] = cloud);
	}

	@Override
	public void a() {
		// SetInputAction is the last part of the action given to stage, so input goes to stage
		// from there rather than at once.
		this.stage.a(a_2.a(a_2.b(1.0F, 0.3F, null), a_2.a(new SetInputAction(this))));

		// The first of entries 0..71 that is zero or below becomes currentLevel; if all are
		// positive it is 71, and an empty array leaves 0.
		int levelStatus[] = ProgressStore.getInstance().getIntArray("adventure");
		this.currentLevel = 0;
		if (levelStatus.length > 0) {
			int i;
			boolean found = false;
			for (i = 0; i < 72; i++) {
				if (levelStatus[i] <= 0) {
					found = true;
					this.currentLevel = i;
					break;
				}
			}
			if (!found) {
				this.currentLevel = 71;
			}
			if (this.currentLevel < 0 || this.currentLevel >= 72)
				this.currentLevel = 0;
		}	
		// Example: currentLevel 30 gives 30/12 - 1 = 1, so clouds 0 and 1 take the else branch
		// with 1.6 and 2.4, and clouds 2 to 4 get a(true). Below level 12 the index is -1 and all
		// five get a(true).
		int currentCloudIndex = (currentLevel / 12) - 1;
		for (int i = 0; i < 5; ++i) {
			if (currentCloudIndex < i || currentCloudIndex < 0 || currentCloudIndex >= 5) {
				cloudSprites[i].a(true);
			} else {
				cloudSprites[i].r().s = 1;
				cloudSprites[i].a(a_2.b(0, 1.6f + 0.8f * i, null));
			}
		}

		// Resetting nowButton and setting c(false) on every level button lets a repeat call start
		// over before the path below sets c(true) again.
		nowButton.b();
		for (int i = 0; i < levelButtons.size(); ++i) {
			f tempButton = levelButtons.get(i);
			tempButton.c(false);
		}


		com.badlogic.gdx.f.a.a.j markerPath = a_2.a(com.badlogic.gdx.f.a.a.j.class);
		ArrayList levelInfos = levelMap.getLevelInfos();
		// Each button from 0 to currentLevel adds an entry at h()+5, i()-4 with 0.033333335, then
		// a ShowStarAction with levelInfos.get(i); currentLevel 2 gives three pairs.
		for (int i = 0; i <= this.currentLevel; ++i){
			f tempButton = levelButtons.get(i);
			markerPath.a(a_2.a(tempButton.h()+5, tempButton.i()-4, 0.033333335f));
			markerPath.a(a_2.a(new ShowStarAction(this,tempButton, levelInfos.get(i))));
		}

		nowButton.a(markerPath);
		nowButton.a(a_2.a(-1, a_2.a(a_2.b(1.2f, 1.2f, 1), a_2.b(0.8f, 0.8f, 1))));
	}

	@Override
	public void onClick(UiActor btn) {
		if (btn.getName().equals("adventure")) {
			// Level numbers are one-based: currentLevel 0 starts level 1. Unlike continueLevel,
			// this path does not call LevelData.resetLevelsPerFolder.
			this.game.onEvent("adventure_con", this.currentLevel + 1);
			game.startAdventureLevel("adventure", currentLevel + 1);
			MainGame.soundConfig.play(18);
		} else if (btn.getName().equals("back")) {
			this.game.goBack();
			MainGame.soundConfig.play(18);
		}
	}

	public void continueLevel() {		
		game.onEvent("adventure_con", this.currentLevel + 1);
		LevelData.resetLevelsPerFolder();

		game.startAdventureLevel("adventure", currentLevel + 1);
		MainGame.soundConfig.play(18);
	}
	
	@Override
	public void a(float delta) {
		// While key 131 is down, goBack runs and the return skips stage.b() and stage.a() for that
		// frame.
		if(Gdx.input.isKeyPressed(131))
		{
			game.goBack();
			return;
		}
		this.stage.b();		
		this.stage.a();	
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
