/*
 * Added to the slide-in sequence in PassScreen.a(), it turns the pass screen's counters and input
 * back on. Outside challenge mode, and when a platform is set, it also shows an interstitial and
 * hides the banner.
 */
package com.game.ui.adventure;

import com.badlogic.gdx.Gdx;
import com.game.main.MainGame;

final class PassEnterListener implements a.a.m {
    
    final PassScreen screen;
    
    PassEnterListener(PassScreen passScreen) {
        this.screen = passScreen;
    }
    
    @Override
    public void a(int type, a.a.a_2 source) {
        screen.inputEnabled = true; 
        Gdx.input.setInputProcessor(screen.screenUi);
        if(!screen.challengeMode && MainGame.platform != null){
            MainGame.platform.showInterstitial();
            MainGame.platform.setBannerVisible(false);
        }
    }
    
}
