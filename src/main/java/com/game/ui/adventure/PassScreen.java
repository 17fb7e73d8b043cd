/*
 * Shows the level-complete panel. a() slides the panel in, records gems and best scores in
 * ProgressStore, and in challenge mode awards up to three stars against the base score set by
 * GameScreen.onPass. While the slide runs, inputEnabled is false, so a(float) neither animates nor
 * draws the counters until PassEnterListener turns it back on and hands input to screenUi.
 * setStageKey and setLevelIndex must be called before a(), which reads stageKey to choose the
 * stored score list. Clicks on back, restart1 and next1 go to the OverHandler given at
 * construction.
 */
package com.game.ui.adventure;

import java.util.ArrayList;
import com.game.main.MainGame;
import com.game.ui.Align;
import com.game.ui.AtlasManager;
import com.game.ui.ClickListener;
import com.game.ui.NumberDisplay;
import com.game.ui.ProgressStore;
import com.game.ui.ScreenUi;
import com.game.ui.Services;
import com.game.ui.UiActor;
import com.game.entity.OverHandler;
import com.game.data.PlayerData;

public final class PassScreen implements com.badlogic.gdx.z, ClickListener {
    
    private OverHandler gameCallbacks;
    private com.badlogic.gdx.graphics.a_2 viewport;
    
    ScreenUi screenUi;
    
    private NumberDisplay bestCounter;
    
    private NumberDisplay levelNumber;
    private NumberDisplay gemCounter;
    private NumberDisplay hintCounter;
    private NumberDisplay lifeCounter;
    private NumberDisplay scoreCounter;
    
    
    /**
     * Key of the stored best-score list; the value challenge also switches on challenge mode in
     * a().
     */
    private String stageKey;
    /**
     * Built again on every a(); in challenge mode it holds the star entries followed by
     * PassStarListener.
     */
    a.a.d timeline;
    
    /**
     * One-based level number. It indexes the stored score lists as levelIndex - 1, so it must be at
     * least 1 when a() runs.
     */
    private int levelIndex;
    
    /**
     * False from a() until PassEnterListener runs; it gates counter updates and drawing in
     * a(float).
     */
    boolean inputEnabled = true;
    
    boolean challengeMode;
    
    /**
     * Target score from GameScreen.onPass, used as the base of the challenge star thresholds.
     */
    private float baseScore = 0;
    
    /**
     * The widgets are placed at fixed layout coordinates. bestCounter and scoreCounter are only
     * given values in a().
     */
    public PassScreen(OverHandler gameCallbacks, AtlasManager uiAtlas){
        this.gameCallbacks = gameCallbacks;
        this.viewport = Services.getInstance().getCamera();
        
        screenUi = new ScreenUi("data/sc/lt/pass_screen.lt", viewport, uiAtlas);
        
        screenUi.initialize();
        screenUi.setListener(this);
        this.bestCounter = uiAtlas.getSpriteFont("Green");
        this.levelNumber = uiAtlas.getSpriteFont("Red");
        this.levelNumber.setAlign(Align.V_SHOW);
        this.levelNumber.setPosition(380, 715);
        this.levelNumber.rotateDigits();
        
        this.gemCounter = uiAtlas.getSpriteFont("Green"); 
        this.gemCounter.setAlign(Align.V_SHOW_LEFT);
        this.gemCounter.setPosition(343, 325);
        this.gemCounter.rotateDigits();
        
        this.hintCounter = uiAtlas.getSpriteFont("Green");
        this.hintCounter.setAlign(Align.V_SHOW_LEFT);
        this.hintCounter.setPosition(308, 330);
        this.hintCounter.rotateDigits();
        
        this.lifeCounter = uiAtlas.getSpriteFont("Green");
        this.lifeCounter.setAlign(Align.V_SHOW_LEFT);
        this.lifeCounter.setPosition(273,330);
        this.lifeCounter.rotateDigits();
        
        this.bestCounter.setPosition(241, 395);
        this.bestCounter.setAlign(Align.V_SHOW_LEFT);
        this.bestCounter.rotateDigits();
        
        this.scoreCounter = uiAtlas.getSpriteFont("Cyan");
        this.scoreCounter.setAlign(Align.V_SHOW_LEFT);
        this.scoreCounter.setPosition(208, 385);
        this.scoreCounter.rotateDigits();
        
        
    }
    
    @Override
    public void a(float delta) {
        // Counters advance by screenUi.getElapsed() rather than by delta.
        screenUi.update(delta);
        screenUi.beginFrame();
        if(inputEnabled) {
            this.bestCounter.act(screenUi.getElapsed());
            this.gemCounter.act(screenUi.getElapsed());
            this.hintCounter.act(screenUi.getElapsed());
            this.lifeCounter.act(screenUi.getElapsed());
            this.levelNumber.act(screenUi.getElapsed());
            this.scoreCounter.restartTimer();
            // counter tick sound while the score is still counting up
            if( !this.scoreCounter.isFinished()){
                MainGame.soundConfig.play(21);
            }
            if( this.scoreCounter.isFinished()){
                if(timeline.m()){
                    timeline.g();
                }
            }
        }
        if(inputEnabled) {
            this.scoreCounter.act(screenUi.getElapsed());
            // the counters show once the panel has slid in
            for(NumberDisplay counter : new NumberDisplay[] {levelNumber, scoreCounter, bestCounter, gemCounter, hintCounter, lifeCounter}) {
                counter.draw(screenUi.getBatch());
            }
        }
        screenUi.endFrame();
    }

    @Override
    public void b() {
        
    }
    
    @Override
    public void c() {
        
    }

    
    public void setBaseScore(int baseScore) {
        this.baseScore = baseScore;
    }
    
    public void setStageKey(String stageKey) {
        this.stageKey = stageKey;
    }
    
    public void setLevelIndex(int index) {
        this.levelIndex = index;
    }
    
    @Override
    public void a() {
        MainGame.notifyPlatform();
        
        challengeMode = stageKey.equals("challenge");
        timeline = a.a.d.s();
        ArrayList<UiActor> actorList = screenUi.getActors(0);
        // Counters stay hidden and still until PassEnterListener runs after the slide-in.
        inputEnabled = false;
        
        a.a.d slideIn = a.a.d.r();
        slideIn.u();
        // slide every actor in from 600 units to the right
        for(UiActor actor : actorList) {
            // In challenge mode the top actor is left out of the slide and later moved to x =
            // -1000.
            if(challengeMode && actor.getName().equals("top")) {
                continue;
            }
            // The tween is given the layout x, wherever an earlier pass left the actor.
            float x = actor.getBaseX();
            slideIn.a(a.a.i.a(actor, 3, 0.8f).a(x, actor.getY()).a(a.a.a.a_2.b));
            actor.setX(x + 600);
        }
        slideIn.v();
        slideIn.d(0.1f);
        slideIn.a(8).a(new PassEnterListener(this)).a(screenUi.getAction());
        
        // One stored best score per level under stageKey, read at levelIndex - 1.
        int[] bestScores = ProgressStore.getInstance().getIntArray(stageKey);
        // Caps levelIndex at the size of the stored list so that bestScores[levelIndex - 1] stays in
        // range for large values.
        if(levelIndex > bestScores.length) {
            levelIndex = bestScores.length;
        }
        
        levelNumber.setValueAnimated(levelIndex, false);
        if(levelIndex < 10) {
            levelNumber.setPosition(380, 670);
        }else {
            levelNumber.setPosition(380, 678);
        }
        
        int bestScore = bestScores[levelIndex - 1];
        int pointScore = PlayerData.getScore();
        
        // One gem for each full 100 points plus one per star; for example, a score of 2,350 with 2
        // stars adds 25 gems.
        int scoreGems = PlayerData.getScore()/100;
        ProgressStore.getInstance().addGems( scoreGems + PlayerData.getStars());
        this.bestCounter.setValueAnimated(bestScore, false);
        this.gemCounter.setValueAnimated(PlayerData.getGems(), false);
        this.hintCounter.setValueAnimated(PlayerData.getHints(), false);
        this.lifeCounter.setValueAnimated(PlayerData.getLives(), false);
        // Set to 0 without animation first, so the animated call counts up from zero on every
        // visit.
        this.scoreCounter.setValueAnimated(0, false);
        this.scoreCounter.setValueAnimated(PlayerData.getScore(), true);
        
		UiActor star1 = screenUi.findActor("star1");
        UiActor star2 = screenUi.findActor("star2");
        UiActor star3 = screenUi.findActor("star3");
		
        if(challengeMode) {
            screenUi.findActor("top").setX(-1000);
            // One entry per level holding the stars earned, written at levelIndex - 1.
            int[] challengeList = ProgressStore.getInstance().getIntArray("challengestar");
            // star thresholds: 130%, 120% and 110% of the target score
            int score1 = (int)(baseScore * 1.3f);
            int score2 = (int)(baseScore * 1.2f);
            int score3 = (int)(baseScore * 1.1f);
            
            timeline.d(0.1f);
            
            // The checks run from the lowest threshold up, and each overwrites the entry, so it
            // ends at the highest tier reached. With a base of 1000, a score of 1250 passes 1100
            // and 1200 but not 1300, so it queues star1 and star2 and stores 2.
            if(PlayerData.getScore() >= score3) {
                timeline.a(a.a.i.a(star1, 3, 0.6f).a(star1.getBaseX(), star1.getBaseY()).a(a.a.a.a_2.b));
                challengeList[levelIndex - 1] = 1;
            }
            
            if(PlayerData.getScore() >= score2) {
                timeline.a(a.a.i.a(star2, 3, 0.8f).a(star2.getBaseX(), star2.getBaseY()).a(a.a.a.a_2.b));
                challengeList[levelIndex - 1] = 2;
            }
            
            if(PlayerData.getScore() >= score1) {
                timeline.a(a.a.i.a(star3, 3, 1f).a(star3.getBaseX(), star3.getBaseY()).a(a.a.a.a_2.b));
                if(challengeList.length >= levelIndex) {
					challengeList[levelIndex - 1] = 3;
				}
            }
            // Saved even when no threshold is reached.
            ProgressStore.getInstance().save("challengestar");
            timeline.a(8).a(new PassStarListener(this));
            timeline.a(screenUi.getAction());
            timeline.f();
        }
        // Stars start at y = -100, and the star entries are given their base positions. Stars
        // beyond the reached tier, and all three outside challenge mode, have no entry and stay
        // here.
        star1.setY(-100);
        star2.setY(-100);
        star3.setY(-100);
        
        this.bestCounter.setValueAnimated(bestScore, false);
        
        // A new best is stored at levelIndex - 1; for example, a score of 900 against a stored 750
        // saves 900, while 700 saves nothing.
        if(pointScore > bestScore) {
            ProgressStore.getInstance().saveStars(stageKey, levelIndex - 1, pointScore);
            levelIndex++;
        }
        
        
        
    }
    
    @Override
    public void d() {
        
    }
    
    @Override
    public void onClick(UiActor actor) {
        // Any other actor name is ignored.
        if(actor.getName().equals("back")) {
            this.gameCallbacks.toMenu();
            MainGame.soundConfig.play(18);
        }else if(actor.getName().equals("restart1")) {
            this.gameCallbacks.restart();
            MainGame.soundConfig.play(18);
        }else if(actor.getName().equals("next1")) {
            this.gameCallbacks.nextLevel();
            MainGame.soundConfig.play(18);
        }
    }
    
}
