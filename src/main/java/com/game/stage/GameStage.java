/*
 * Holds a level's rails and its ScreenUi and draws them in passes. drawBack draws ScreenUi layer
 * 1; render draws layer 0 and then updates each rail with the frame delta; drawFront draws layer
 * 2, each rail and, while showHud is set, the arrow warning sprite. The constructor makes the
 * ScreenUi the input processor and attaches a PauseListener that reaches the stored game. addRail
 * gives each rail destination and warning regions from the atlas's "stage" group.
 */
package com.game.stage;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.z;
import com.badlogic.gdx.graphics.a_2;
import com.badlogic.gdx.graphics.g2d.s;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.u_2;
import com.game.rail.LevelMap;
import com.game.ui.AtlasManager;
import com.game.ui.ScreenUi;

import java.util.ArrayList;

public final class GameStage {
	private ArrayList<LevelMap> rails = new ArrayList<LevelMap>();
	private Sprite arrowWarn;
	private s shapeRenderer = new s();
	z game;
	private u_2 spriteBatch = new u_2(100);
	private a_2 camera;
	private ScreenUi stage;
	private AtlasManager atlas;
	/**
	 * Static, so it applies to every stage at once.
	 */
	public static boolean showHud = true;

	public GameStage(z game, a_2 camera, AtlasManager atlas,
			String levelPath) {
		arrowWarn = atlas.findRegion("stage", "right");
		this.camera = camera;
		this.atlas = atlas;
		this.stage = new ScreenUi(levelPath, camera, atlas);
		stage.initialize();
		this.game = game;
		stage.setListener(new PauseListener(this));
		// Replaces whatever input processor was set before.
		Gdx.input.setInputProcessor(stage);
	}

	public final ScreenUi getStage() {
		return stage;
	}

	public final void render(float delta) {
		spriteBatch.a(camera.f);
		spriteBatch.f();
		spriteBatch.b();
		stage.drawLayer(spriteBatch, 0);
		spriteBatch.g();
		for (int i = 0; i < rails.size(); i++) {
			rails.get(i).update(spriteBatch, delta);
		}
		spriteBatch.c();
	}

	public final void addRail(LevelMap rail) {
		rails.add(rail);
		rail.setDestinations(atlas.findRegion("stage", "dst0"),
				atlas.findRegion("stage", "dst1"));
		Sprite warn = atlas.findRegion("stage", "arrow_warn");
		// The arrow_warn region is split into two 26x17 frames placed side by side, at x 0 and x
		// 26.
		rail.setWarnRegions(new Sprite(warn, 0, 0, 26, 17), new Sprite(
				warn, 26, 0, 26, 17));

	}

	public final void drawBack() {
		shapeRenderer.a(camera.f);
		shapeRenderer.a();
		spriteBatch.a(camera.f);
		spriteBatch.b();
		stage.drawLayer(spriteBatch, 1);
		spriteBatch.c();
	}

	public final void drawFront() {
		spriteBatch.a(camera.f);
		spriteBatch.g();
		spriteBatch.b();
		stage.drawLayer(spriteBatch, 2);
		for (int i = 0; i < rails.size(); i++) {
			rails.get(i).draw(spriteBatch);
		}
		if (showHud) {
			arrowWarn.a(spriteBatch);
		}
		spriteBatch.c();

	}

}
