/*
 * Every frame draws the loading sprite first and then, until the level is built, steps levelAtlas
 * once. When levelAtlas.c() reaches 1, d() runs the atlas's load, and the GameScreen and its three
 * overlays are created and linked. The loaded flag stops any rebuild until enter or setLevel
 * clears it, so enter must have set levelAtlas before the first frame.
 */
package com.game.ui.adventure;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.u_2;
import com.game.ui.AtlasManager;
import com.game.ui.Services;

/**
 * Loading screen for one level: steps the world atlas one file per frame, then builds the
 * GameScreen with its pause, game-over and pass overlays and raises "load_finish".
 */
public final class LevelSelectScreen implements com.badlogic.gdx.z {
    private final AppListener game;
    private final AtlasManager screenAtlas;
    private final AtlasManager effectAtlas;
    private AtlasManager levelAtlas;
    private String mode;
    private int level = 1;
    /**
     * Null until the first build finishes, then replaced on each new build.
     */
    private GameScreen gameScreen;
    private boolean loaded = false;
    private final u_2 batch = new u_2(10);
    private final Sprite loading;

    public LevelSelectScreen(AppListener game, AtlasManager screenAtlas, AtlasManager effectAtlas) {
        this.game = game;
        this.screenAtlas = screenAtlas;
        this.effectAtlas = effectAtlas;
        this.loading = screenAtlas.findRegion("screen", "loading");
        // 240 and 400 are the centre of the shared 480 by 800 world in Services.
        this.loading.b(240 - this.loading.d() / 2, 400 - this.loading.e() / 2);
    }

    public void enter(AtlasManager atlas, String mode) {
        this.levelAtlas = atlas;
        this.mode = mode;
        this.loaded = false;
    }

    public void setLevel(int level) {
        this.level = level;
        this.loaded = false;
    }

    public GameScreen getGameScreen() {
        return this.gameScreen;
    }

    @Override
    public void a() {
    }

    @Override
    public void a(float delta) {
        this.batch.a(Services.getInstance().getCamera().f);
        this.batch.b();
        this.loading.a(this.batch);
        this.batch.c();
        // Once built, frames only draw the loading sprite until another screen takes over.
        if (this.loaded) {
            return;
        }
        // Exactly one a() call per frame while c() is below 1, and the frame ends there.
        if (this.levelAtlas.c() < 1.0f) {
            this.levelAtlas.a();
            return;
        }
        // d() comes from ResourceLoader and runs load(), so the atlas lookups exist before
        // GameScreen uses them.
        this.levelAtlas.d();
        this.gameScreen = new GameScreen(this.game, this.levelAtlas, this.effectAtlas, this.level, this.mode);
        PauseScreen pauseScreen = new PauseScreen(this.screenAtlas);
        pauseScreen.setGameCallbacks(this.gameScreen);
        PassScreen passScreen = new PassScreen(this.gameScreen, this.screenAtlas);
        // The pass overlay saves its results under the mode string used as its stage key.
        passScreen.setStageKey(this.mode);
        this.gameScreen.setScreens(new OverScreen(this.gameScreen, this.screenAtlas), pauseScreen, passScreen);
        this.loaded = true;
        // Raised once per build; the next frame returns early because loaded is now true.
        this.game.onEvent("load_finish");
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
