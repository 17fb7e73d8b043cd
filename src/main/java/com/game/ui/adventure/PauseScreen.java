/*
 * Shows the pause menu over a level. a() slides the actors of layout group 1 in from 600 units to
 * the right of where they stand, and adds PauseActionListener to take input once the slide ends;
 * a(float) renders the layout. Button clicks call resume, restart or toMenu on the OverHandler set
 * by setGameCallbacks, which must be called before the first click.
 */
package com.game.ui.adventure;

import java.util.ArrayList;
import com.game.main.MainGame;
import com.game.ui.AtlasManager;
import com.game.ui.ClickListener;
import com.game.ui.ScreenUi;
import com.game.ui.Services;
import com.game.ui.UiActor;
import com.game.entity.OverHandler;

public final class PauseScreen implements com.badlogic.gdx.z, ClickListener {
    ScreenUi pauseStage;
    private OverHandler gameCallbacks;
    private com.badlogic.gdx.graphics.a_2 viewport;
    
    /**
     * Pauses counted since the banner was last shown; PauseActionListener reads and updates it.
     */
    int adCounter = 0;
    public PauseScreen(AtlasManager uiAtlas){
        this.viewport = Services.getInstance().getCamera();
        this.pauseStage = new ScreenUi("data/sc/lt/pause_screen.lt", viewport, uiAtlas);
        this.pauseStage.initialize();
        this.pauseStage.setListener(this);
    }
    
    @Override
    public void a(float delta) {
        this.pauseStage.render(delta);
    }
    
    @Override
    public void b() {
        
    }
    
    @Override
    public void c() {
        
    }
    
    @Override
    public void a() {
        MainGame.notifyPlatform();
        ArrayList<UiActor> actorList = this.pauseStage.getActors(1);
        a.a.d timeline = a.a.d.s();
        for(UiActor actor : actorList) {
            // Uses the actor's current x, not a stored layout x.
            float x = actor.getX();
            timeline.a(a.a.i.a(actor, 3, 0.8f).a(x, actor.getY()).a(a.a.a.a_2.b));
            actor.setX(x + 600);
        }
        timeline.a(this.pauseStage.getAction()).a(8).a(new PauseActionListener(this));
    }
    
    @Override
    public void d() {
        
    }

    @Override
    public void onClick(UiActor actor) {
        if(actor.getName().equals("resume")) {
            this.gameCallbacks.resume();
            MainGame.soundConfig.play(18);
        }else if(actor.getName().equals("restart")) {
            this.gameCallbacks.restart();
            MainGame.soundConfig.play(18);
        }else if(actor.getName().equals("menu")) {
            this.gameCallbacks.toMenu();
            MainGame.soundConfig.play(18);
        }
    }
    
    public void setGameCallbacks(OverHandler callbacks) {
        this.gameCallbacks = callbacks;
    }

}
