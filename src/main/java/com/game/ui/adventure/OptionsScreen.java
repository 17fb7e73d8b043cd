/*
 * Builds its ScreenUi from the layout once and listens to its clicks. Each show and each click
 * redraws the two switches from the SoundManager flags, pressing a switch whose flag is off. The
 * flags are only toggled here; nothing on this screen stores them.
 */
package com.game.ui.adventure;

import com.badlogic.gdx.Gdx;
import com.game.main.MainGame;
import com.game.ui.AtlasManager;
import com.game.ui.ClickListener;
import com.game.ui.ScreenUi;
import com.game.ui.Services;
import com.game.ui.SoundManager;
import com.game.ui.UiActor;

/**
 * Sound and music switches from options_screen.lt. A switch that is off shows its pressed ("down")
 * look.
 */
public final class OptionsScreen implements com.badlogic.gdx.z, ClickListener {
    ScreenUi ui;
    
    AppListener navigator;

    public OptionsScreen(AppListener navigator, AtlasManager uiAtlas) {
        this.ui = new ScreenUi("data/sc/lt/options_screen.lt", Services.getInstance().getCamera(), uiAtlas);
        this.ui.initialize();
        this.navigator = navigator;
        this.ui.setListener(this);
    }

    private void showSwitches() {
        // The layout must name actors "sound" and "music", since findActor returns null for a
        // missing name and showSwitch would then throw.
        showSwitch(this.ui.findActor("sound"), SoundManager.soundEnabled);
        showSwitch(this.ui.findActor("music"), SoundManager.musicEnabled);
    }

    private static void showSwitch(UiActor button, boolean on) {
        if (on) {
            button.release();
        } else {
            button.press();
        }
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
        // Run before input is attached, so the switches already match the flags on the first
        // frame.
        showSwitches();
        Gdx.input.setInputProcessor(this.ui);
    }

    @Override
    public void d() {
    }

    @Override
    public void onClick(UiActor actor) {
        if (actor.getName().equals("sound")) {
            SoundManager.soundEnabled = !SoundManager.soundEnabled;
        } else if (actor.getName().equals("music")) {
            SoundManager.musicEnabled = !SoundManager.musicEnabled;
        } else if (actor.getName().equals("back")) {
            this.navigator.goBack();
        }
        // ScreenUi releases the touched actor before onClick, so this call is what puts a switch
        // that is off back into its down look.
        showSwitches();
        // Plays even for "back", after goBack has already been asked for.
        MainGame.soundConfig.play(18);
    }
}
