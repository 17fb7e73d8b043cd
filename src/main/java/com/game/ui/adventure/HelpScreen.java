/*
 * Shows the help layout loaded from a fixed file and goes back to the previous screen when the
 * actor named back is clicked. a() hands input to the ScreenUi, which renders on each a(float)
 * call and reports clicks to onClick.
 */
package com.game.ui.adventure;

import com.badlogic.gdx.Gdx;
import com.game.main.MainGame;
import com.game.ui.AtlasManager;
import com.game.ui.ClickListener;
import com.game.ui.ScreenUi;
import com.game.ui.Services;
import com.game.ui.UiActor;

public final class HelpScreen implements com.badlogic.gdx.z, ClickListener {
    ScreenUi ui;
    
    AppListener navigator;

    public HelpScreen(AppListener navigator, AtlasManager uiAtlas) {
        com.badlogic.gdx.graphics.a_2 viewport = Services.getInstance().getCamera();
        
        this.ui = new ScreenUi("data/sc/lt/help_screen.lt", viewport, uiAtlas);
        this.ui.initialize();
        this.navigator = navigator;
        this.ui.setListener(this);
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
        Gdx.input.setInputProcessor(this.ui);
    }

    @Override
    public void d() {
    }

    @Override
    public void onClick(UiActor actor) {
        // Clicks on any other actor are ignored.
        if(actor.getName().equals("back")) {
            this.navigator.goBack();
            MainGame.soundConfig.play(18);
        }
    }

}
