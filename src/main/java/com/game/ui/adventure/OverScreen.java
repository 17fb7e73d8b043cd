/*
 * Shows the game-over layout from over_screen.lt with a level number in the Red sprite font, and
 * routes back and restart1 clicks to the OverHandler. Each a() notifies the platform, clears
 * animationDone, moves every actor from getActors(0) 600 to the right after recording its x for
 * the animation, and registers OverAnimationListener, which sets the flag and hands input to
 * stage. a(float) renders the layout every frame and the number once the flag is set.
 */
package com.game.ui.adventure;

import com.game.entity.OverHandler;
import com.game.main.MainGame;
import com.game.ui.Align;
import com.game.ui.AtlasManager;
import com.game.ui.NumberDisplay;
import com.game.ui.ScreenUi;
import com.game.ui.Services;
import com.game.ui.UiActor;
import com.game.ui.ClickListener;

/**
 * End-of-game screen from over_screen.lt. Buttons slide in, and the level number is drawn only
 * after that finishes.
 */
public final class OverScreen implements com.badlogic.gdx.z, ClickListener {
    private OverHandler controller;
    private NumberDisplay levelNumber;
    ScreenUi stage;
    /**
     * Written false by a() and true by OverAnimationListener; a(float) checks it each frame.
     */
    boolean animationDone = false;

    public OverScreen(OverHandler controller, AtlasManager assets) {
        this.controller = controller;
        com.badlogic.gdx.graphics.a_2 camera = Services
                .getInstance().getCamera();
        this.stage = new ScreenUi("data/sc/lt/over_screen.lt", camera, assets);
        this.stage.initialize();
        // setListener(this) routes layout clicks to onClick, which matches them by actor name.
        this.stage.setListener(this);

        // Starts at 380,680; setLevelNumber moves it to 660 or 670.
        this.levelNumber = assets.getSpriteFont("Red");
        this.levelNumber.setAlign(Align.V_SHOW);
        this.levelNumber.setPosition(380.0f, 680.0f);
		this.levelNumber.rotateDigits();
    }

    @Override
	public void a() {
		MainGame.notifyPlatform();
		animationDone = false;
		a.a.d animation = a.a.d.r();
		animation.u();
		for (UiActor button : stage.getActors(0)) {
			// startPos is read before setX adds 600, so the animation gets the layout's x rather
			// than the shifted one.
			float startPos = button.getX();
			animation.a(a.a.i.a(button, 3, 0.8f)
					.a(startPos, button.getY()).a(a.a.a.a_2.b));
			button.setX(startPos + 600);
		}
		animation.v();
		animation.d(0.1f);
		animation.a(8).a(new OverAnimationListener(this)).a(stage.getAction());
	}

    @Override
    public void a(float delta) {
        this.stage.render(delta);
        this.stage.getBatch().b();
        // The level number is hidden until the slide-in is done. It is drawn in its own b()/c() pair
        // after the layout renders.
        if (this.animationDone) {
            this.levelNumber.draw(this.stage.getBatch());
        }
        this.stage.getBatch().c();
    }

    public void setLevelNumber(int level) {
        this.levelNumber.setValueAnimated(level, false);
        // Single-digit levels sit 10 lower (660 versus 670).
        if (level < 10) {
            this.levelNumber.setPosition(380.0f, 660.0f);
        } else {
            this.levelNumber.setPosition(380.0f, 670.0f);
        }
    }

    @Override
    public void onClick(UiActor button) {
        // Other names are ignored; next1 only plays sound 18.
        if (button.getName().equals("back")) {
            this.controller.toMenu();
            MainGame.soundConfig.play(18);
            
        } else if (button.getName().equals("restart1")) {
            this.controller.restart();
            MainGame.soundConfig.play(18);
            
        } else if (button.getName().equals("next1")) {
            MainGame.soundConfig.play(18);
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
