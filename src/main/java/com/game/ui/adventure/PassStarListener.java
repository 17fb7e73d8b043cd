/*
 * Added at the end of the challenge-mode star sequence in PassScreen.a(), it gives input to the
 * pass screen's ScreenUi. When a platform is set, it also shows an interstitial and hides the
 * banner.
 */
package com.game.ui.adventure;

import com.badlogic.gdx.Gdx;
import com.game.main.MainGame;

final class PassStarListener implements a.a.m {
    
    final PassScreen screen;
    
    PassStarListener(PassScreen passScreen) {
        this.screen = passScreen;
    }
    @Override
    public void a(int type, a.a.a_2 source) {
        Gdx.input.setInputProcessor(screen.screenUi);
        if(MainGame.platform != null){
            MainGame.platform.showInterstitial();
            MainGame.platform.setBannerVisible(false);
        }
    }
    
}
