/*
 * Runs one adventure level. It builds the HUD, frog, rails and ball actors for a level number,
 * advances them while the state is gaming, and draws the stage, balls, frog, HUD and whichever
 * overlay the state selects. Touches go first to GameInputAdapter and then to the stage, both held
 * in one InputMultiplexer. The entity state together with StageTimer.isExpired() decides game over
 * or pass. The pause, game-over and pass screens call back through resume, restart, toMenu and
 * nextLevel. setScreens must be called before any overlay is needed, since those screens are only
 * assigned there.
 */
package com.game.ui.adventure;

import java.util.ArrayList;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.game.level.LevelData;
import com.game.main.MainGame;
import com.game.stage.GameStage;
import com.game.ui.Align;
import com.game.ui.AtlasManager;
import com.game.ui.NumberDisplay;
import com.game.ui.ProgressBar;
import com.game.ui.ProgressMode;
import com.game.ui.Services;
import com.game.ui.StageTimer;
import com.game.ui.UiActor;
import com.game.core.SpeedConfig;
import com.game.entity.BallActor;
import com.game.entity.BallData;
import com.game.entity.EntityManager;
import com.game.rail.LevelMap;
import com.game.entity.OverHandler;
import com.game.actor.Frog;
import com.game.effects.EffectsHandler;
import com.game.data.PlayerData;
import com.game.hud.Hud;

public final class GameScreen implements com.badlogic.gdx.z, OverHandler {
    
    /**
     * Only gaming lets a(float) advance play; the other values choose which overlay is rendered.
     */
    GameState state;
    /**
     * Sum of the score of every ball built by applyLevel; outside challenge mode it is the
     * progress bar's value.
     */
    private int totalScore;
    private int groupIndex;
    /**
     * Six batches, indexed by the depth passed to each actor's draw call.
     */
    private com.badlogic.gdx.graphics.g2d.u_2[] batches;
    EntityManager entities;
    Frog frog;
    /**
     * Score needed to pass in challenge mode; updateProgress sets it from levelData, and
     * TimeCheckListener compares the player's score with it.
     */
    float targetScore;
    /**
     * Sum of every ball's points for the latest update, rebuilt from zero each time.
     */
    private int frameScore;
    /**
     * True while the current touch began on the frog; GameInputAdapter.touchDown writes it.
     */
    boolean inputBlocked;
    private final InputProcessor inputAdapter;
    
    private GameStage gameStage;
    
    private LevelData levelData;
    
    private AppListener navigator;
    
    private String mode;
    
    private AtlasManager levelAtlas;
    private AtlasManager effectAtlas;
    
    private InputMultiplexer inputMultiplexer;
    
    private NumberDisplay levelLabel;
    private NumberDisplay scoreLabel;
    UiActor pauseButton;
    private ProgressBar progressBar;
    com.badlogic.gdx.graphics.a_2 camera;
    private com.badlogic.gdx.graphics.g2d.u_2 hudBatch;
    
    private EffectsHandler effects;
    
    Hud hud;
    
    private int levelNumber;
    
    PauseScreen pauseScreen;
    private OverScreen gameOverScreen;
    private PassScreen passScreen;

    public static com.badlogic.gdx.graphics.g2d.BitmapFont finishFont;
    
    public GameScreen(AppListener navigator, AtlasManager levelAtlas, AtlasManager effectAtlas, int level, String mode) {
        this.batches = new com.badlogic.gdx.graphics.g2d.u_2[6]; 
        this.entities = new EntityManager();
        this.state = GameState.gaming;
        this.totalScore = 0;
        this.targetScore = 10;
        this.frameScore = 0;
        this.inputBlocked = false;
        this.inputAdapter = new GameInputAdapter(this);
        
        this.navigator = navigator;
        this.mode = mode;
        this.effectAtlas = effectAtlas;
        this.camera = Services.getInstance().getCamera();
        // Folder of the starting level; nextLevel compares it with the next level's folder to
        // decide whether a new screen is needed.
        this.groupIndex = LevelData.folderNumber(level);
        
        for(int i = 0; i < 6; i++) {
            this.batches[i] = new com.badlogic.gdx.graphics.g2d.u_2(200);
            this.batches[i].a(this.camera.f);
        }
        
        this.inputMultiplexer = new InputMultiplexer();
        this.levelAtlas = levelAtlas;
        this.levelLabel = effectAtlas.getSpriteFont("StageScore");
        this.scoreLabel = effectAtlas.getSpriteFont("StageScore");
        this.levelLabel.rotateDigits();
        this.scoreLabel.rotateDigits();
        hudBatch = new com.badlogic.gdx.graphics.g2d.u_2(100);
        // Challenge mode gets a timed bar with minutes and seconds displays, and TimeCheckListener
        // decides pass or game over when the bar completes.
        if(this.mode.equals("challenge")) {
            NumberDisplay secondsDisplay = effectAtlas.getSpriteFont("TimeScore");
            NumberDisplay minutesDisplay = effectAtlas.getSpriteFont("TimeScore");
            secondsDisplay.rotateDigits();
            secondsDisplay.setAlign(Align.V_SHOW);
            secondsDisplay.setIndicator(effectAtlas.findRegion("effort", "colon"), Align.V_SHOW);
            minutesDisplay.rotateDigits();
            minutesDisplay.setAlign(Align.V_SHOW);
            this.progressBar = new ProgressBar(levelAtlas.findRegion("stage", "progress1"), levelAtlas.findRegion("stage", "progress2"), minutesDisplay, secondsDisplay);
            this.progressBar.setListener(new TimeCheckListener(this));
        }else {
            this.progressBar = new ProgressBar(levelAtlas.findRegion("stage", "progress1"), levelAtlas.findRegion("stage", "progress2"));
        }
        this.progressBar.setRotation(-90);
        this.progressBar.setBounds(343, 390, 37, 24, 121, 45);  
        pauseButton = new UiActor(levelAtlas.findRegion("stage", "pause1"));
        UiActor pausePlay = new UiActor(levelAtlas.findRegion("stage", "pause1"));
        pauseButton.addChild(pausePlay);
        pauseButton.setPosition(430, 735);
        pausePlay.setPosition(751, 432);
        // finishFont is static, so each GameScreen constructed replaces the value for every
        // reader.
        finishFont = levelAtlas.getFont("FinishFont");
        effects = new GameEffects();
        
        this.hud = new Hud(effectAtlas);
        this.levelNumber = level;
        
        // applyLevel creates gameStage, so the processor for its stage can only be added after this
        // call.
        this.applyLevel(level);

        
        SpeedConfig.effects = effects;
        
        // The game input adapter is added first, so it sees each touch before the stage does.
        inputMultiplexer.addProcessor(this.inputAdapter);
        inputMultiplexer.addProcessor(this.gameStage.getStage());
        
        
        this.scoreLabel.setPosition(455, 180);
        this.scoreLabel.setIndicator(levelAtlas.findRegion("stage", "score"), Align.V_SHOW);
        this.levelLabel.setPosition(455, 590);
        this.levelLabel.setIndicator(levelAtlas.findRegion("stage", "lv"), Align.V_SHOW);
        
    }
    
    /**
     * Loads a level: sets the base speed, loads the frog and rails, builds one BallActor per rail,
     * and restarts the scores, timer and progress bar.
     */
    private void applyLevel(int number) {
        // For example, level 20 with two rails starts at 5 and drops to 4 below, while level 50
        // with two rails keeps 6 because the rail rule stops at 48.
        if (number <= 10) {
			SpeedConfig.speedLevel = 4;
		}else if (number <= 24) {
			SpeedConfig.speedLevel = 5;
		}else {
			SpeedConfig.speedLevel = 6;
		}
		
        this.levelData = new LevelData(number);
        this.levelLabel.setValueAnimated(levelData.getLevelNumber(), false);
        // Each call gets a fresh frog from LevelData, so after nextLevel the new frog is wired to
        // this screen's camera, atlas, entities and effects.
        this.frog = levelData.loadFrog();
        this.frog.setCamera(camera);
        this.frog.setAtlas(this.effectAtlas);
        this.frog.setEntities(entities);
        this.frog.setEffects(effects);
        
        this.entities.reset();
        
        ArrayList<LevelMap> rails = levelData.loadRails(number);
        
        // levels with several rails run one speed step slower
        if( (rails.size() > 1) && number < 48 && SpeedConfig.speedLevel > 2 ) {
            SpeedConfig.speedLevel--;
        }
        
        this.gameStage = new GameStage(this, camera, levelAtlas, levelData.getMapPath());
        // Zeroed before the loop, so loading another level does not add to the previous level's
        // total.
        this.totalScore = 0;
        
        boolean challengeMode = this.mode.equals("challenge");
        
        for(LevelMap rail: rails) {
            rail.setTotalSize(rails.size());
            // The shot config depends on the level, the rail count, the rail length divided by 36,
            // and whether the mode is challenge.
            BallActor gameBall = new BallActor(rail, frog, effects, hud, entities, levelData.buildShotConfig(number, rails.size(), rail.getLength()/36, challengeMode), levelAtlas.findRegion("stage", "intostar"));
            gameBall.setListener(this);
            entities.addEntity(gameBall);
            this.totalScore += gameBall.getData().getScore();
            gameStage.addRail(rail);
        }
        
        effects.start();
        
        PlayerData.reset();
        
        StageTimer.getInstance().start();
        
        frog.reset();
        this.updateProgress(challengeMode);
    }
    
    private void updateProgress(boolean challengeMode) {
        // In challenge mode the bar animates toward 180 and targetScore is set, which
        // TimeCheckListener compares with the player's score.
        if(challengeMode) {
            this.progressBar.animateTo(180);
            this.progressBar.start();
            targetScore = levelData.getTargetScore();
        }else {
            // Outside challenge mode the bar holds the level's total ball score instead of a
            // target.
            this.progressBar.setValue(totalScore);
        }
        this.progressBar.setMode(ProgressMode.ANIMATION);
    }
    
    /**
     * Must run before the first pause, game over or pass, since c(), onPass, touchUp and a(float)
     * call methods on these screens.
     */
    public void setScreens(OverScreen gameOverScreen, PauseScreen pauseScreen, PassScreen passScreen) {
        this.gameOverScreen = gameOverScreen;
        this.pauseScreen = pauseScreen;
        this.passScreen = passScreen;
    }
    
    /**
     * Play advances only while the state is gaming, but drawing always runs, so an overlay shows
     * over a frozen level.
     */
    @Override
    public void a(float delta) {
        // Fetched once and used by both the update loop and the draw loops.
        ArrayList<BallActor> actors = entities.getEntities();
        if(state == GameState.gaming) {
            this.progressBar.act(delta);
            
            this.frog.update(delta);
            this.entities.update(delta);
            
            // Reset so the sum covers only this update; for example, balls worth 30 and 50 points
            // give the bar 80.
            this.frameScore = 0;
            for(int i = 0;i < actors.size(); i++) {
                actors.get(i).update(delta);
                this.frameScore += actors.get(i).getData().getPoints();
            }
            
            this.progressBar.setFrameScore(frameScore);
            
            StageTimer.update(delta);
            this.scoreLabel.setValue(PlayerData.getScore());
            

            
            // Each end needs both the entity state and an expired StageTimer; moving state off
            // gaming stops these checks from running again on later calls.
            if(entities.getState() == BallData.GameOverState && StageTimer.isExpired()) {
                if(this.state != GameState.gameover) {
                    this.state = GameState.gameover;
                    this.gameOverScreen.setLevelNumber(levelNumber);
                    this.gameOverScreen.a();
                }
            }
            
            if(entities.getState() == BallData.GamePassState && StageTimer.isExpired()) {
                if(this.state != GameState.pass) {
                    onPass();
                }
            }
            
        }
        
        this.camera.a();
        this.hudBatch.a(this.camera.f);
        
        // Drawing order sets the stacking: stage, layer 1 balls, drawBack, layer 2 balls,
        // drawFront, the frog, and finally the HUD.
        this.gameStage.render(delta);
        // two layers, each drawn through six depth batches
        for(int layer = 1; layer <= 2; layer++) {
            for(int depth = 0; depth < 6; depth++) {
                // Between b() and c() on one batch, every actor draws for this layer and depth, so
                // each actor gets twelve draw calls per frame.
                this.batches[depth].b();
                
                for(int i = 0;i < actors.size(); i++) {
                    actors.get(i).draw(this.batches[depth], layer, depth, delta);
                }
                
                this.batches[depth].c();
            }
            if(layer == 1)
                this.gameStage.drawBack();
        }
        
        this.gameStage.drawFront();
        
        this.frog.draw(this.batches, delta);
        
        this.hudBatch.b();
        this.hudBatch.g();
        
        this.progressBar.draw(hudBatch);
        this.pauseButton.draw(hudBatch);
        this.levelLabel.draw(hudBatch);
        this.scoreLabel.draw(hudBatch);
        
        StageTimer.draw(hudBatch);
        
        this.hudBatch.c();
        
        // The overlay is rendered after the HUD, so it sits above everything else.
        if (state == GameState.pause) {
            this.pauseScreen.a(delta);
            
        }else if (state == GameState.gameover) {
            this.gameOverScreen.a(delta);
            
        }else if(state == GameState.pass) {
            this.passScreen.a(delta);
        }
    }
    
    @Override
    public void b() {
        
        
    }
    
    /**
     * Pauses only from gaming; in any other state the call does nothing.
     */
    @Override
    public void c() {
        if(this.state == GameState.gaming) {
            this.state = GameState.pause;
            this.pauseScreen.a();
        }
    }
    
    @Override
    public void d() {
        MainGame.soundConfig.playMusic(0);
    }
    
    /**
     * Hands input back to the multiplexer; resume, restart and nextLevel call this to take input
     * back from an overlay screen, which set its own processor.
     */
    @Override
    public void a() {
        Gdx.input.setInputProcessor(this.inputMultiplexer);
        if(MainGame.platform != null)
            MainGame.platform.hideBanner();
        MainGame.soundConfig.playMusic(0);
    }
    
    @Override
    public void prepare() {
    }
    
    @Override
    public void resume() {
        this.state = GameState.gaming;
        this.a();
    }
    
    /**
     * Replays the current level with its existing balls, resetting each one instead of rebuilding
     * from LevelData.
     */
    @Override
    public void restart() {
        this.state = GameState.gaming;
        
        PlayerData.reset();
        this.a();
        ArrayList<BallActor> list = entities.getEntities();
        for(BallActor ball : list) {
            ball.reset();
        }
        this.updateProgress(this.mode.equals("challenge"));
        this.frog.rearm();
        StageTimer.reset();
        this.effects.start();
        frog.reset();
        entities.setState(BallData.PlayState);
    }
    
    @Override
    public void toMenu() {
        MainGame.soundConfig.stopMusic(0);
        this.navigator.onEvent("re_menu");
    }
    
    /**
     * Past level 72 the call only raises levelNumber.
     */
    @Override
    public void nextLevel() {
        this.levelNumber += 1;
        if (this.levelNumber <= 72) {
            // a level from another folder needs a fresh screen
            if (groupIndex != LevelData.folderNumber(this.levelNumber)) {
                this.navigator.startAdventureLevel(mode, this.levelNumber);
            }else{
                // the new level's stage takes the old one's place in the input and is released
                this.inputMultiplexer.removeProcessor(this.gameStage.getStage());
                this.gameStage.getStage().unload();
                this.applyLevel(this.levelNumber);
                this.inputMultiplexer.addProcessor(this.gameStage.getStage());
                this.effects.start();
                this.frog.reset();
                this.state = GameState.gaming;
                this.a();
            }
        }
    }
    
    /**
     * Opens the pass screen with the current level, and passes the level's target score as the
     * base for the challenge star thresholds.
     */
    public void onPass() {
        this.state = GameState.pass;
        this.passScreen.setLevelIndex(levelNumber);
        passScreen.setBaseScore(levelData.getTargetScore());
        this.passScreen.a();
    }
    
    /**
     * Releases every ball actor, then the depth batches, the HUD batch and the hud.
     */
    public void release() {
        ArrayList<BallActor> list = this.entities.getEntities();
        for(BallActor ba : list) {
            ba.release();
        }
        for(com.badlogic.gdx.graphics.g2d.u_2 batch : this.batches) {
            batch.dispose();
        }
        this.hudBatch.dispose();
        this.hud.dispose();
    }
    
    
}
