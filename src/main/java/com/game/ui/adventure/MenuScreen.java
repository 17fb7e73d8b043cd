/*
 * Builds its ScreenUi from the layout once, in the constructor, and becomes that UI's click
 * listener. a() hands input to the UI each time the screen is shown. Clicks are turned into
 * navigator events whose int tells MainGame which choice was made, and every click also plays
 * sound 18.
 */
package com.game.ui.adventure;

import com.badlogic.gdx.Gdx;
import com.game.main.MainGame;
import com.game.ui.AtlasManager;
import com.game.ui.ClickListener;
import com.game.ui.ProgressStore;
import com.game.ui.ScreenUi;
import com.game.ui.Services;
import com.game.ui.UiActor;

/**
 * Main menu from menu_screen.lt. Each button raises the event MainGame handles for it.
 */
public final class MenuScreen implements com.badlogic.gdx.z, ClickListener {
    ScreenUi ui;
    
    AppListener navigator;

    public MenuScreen(AppListener navigator, AtlasManager uiAtlas, AtlasManager effectAtlas) {
        this.ui = new ScreenUi("data/sc/lt/menu_screen.lt", Services.getInstance().getCamera(), uiAtlas);
        this.ui.initialize();
        this.navigator = navigator;
        this.ui.setListener(this);
    }

    /**
     * The first challenge level (1-based) whose saved entry is not above 0; 72 once all are played.
     */
    static int nextChallenge() {
        // Reads the cached live array without copying it or saving anything.
        int[] played = ProgressStore.getInstance().getIntArray("challenge");
        // Stops at 72 or the array's end: saved "3,1,0" returns 3, while an empty array, or a
        // short one with every entry above 0, returns 72.
        for (int i = 0; i < 72 && i < played.length; i++) {
            if (played[i] <= 0) {
                return i + 1;
            }
        }
        return 72;
    }

    @Override
    public void a(float delta) {
        this.ui.render(delta);
    }

    @Override
    public void b() {
    }

    @Override
    public void c() {
    }

    @Override
    public void a() {
        // Set on every show, so this screen's UI receives touches until another screen replaces
        // it.
        Gdx.input.setInputProcessor(this.ui);
    }

    @Override
    public void d() {
    }

    @Override
    public void onClick(UiActor actor) {
        String name = actor.getName();
        if (name.equals("adventure")) {
            this.navigator.onEvent("main_hide", 0);
        } else if (name.equals("options")) {
            this.navigator.onEvent("main_hide", 1);
        } else if (name.equals("challenge")) {
            this.navigator.onEvent("challenge", nextChallenge());
        } else if (name.equals("help")) {
            this.navigator.onEvent("help", 0);
        } else if (name.equals("shop")) {
            this.navigator.onEvent("show_shop");
        }
        // Plays for any named actor, including names not matched above.
        MainGame.soundConfig.play(18);
    }
}
