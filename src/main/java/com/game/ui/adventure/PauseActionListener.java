/*
 * Added at the end of the pause screen's slide-in, it gives input to the pause layout and, when a
 * platform is set, shows an interstitial and sometimes the banner.
 */
package com.game.ui.adventure;

import com.badlogic.gdx.Gdx;
import com.game.main.MainGame;

final class PauseActionListener implements a.a.m {
    
    final PauseScreen screen;
    
    PauseActionListener(PauseScreen pauseScreen) {
        this.screen = pauseScreen;
    }
    
    @Override
    public void a(int type, a.a.a_2 source) {
        Gdx.input.setInputProcessor(screen.pauseStage);
        if(MainGame.platform != null){
            MainGame.platform.showInterstitial();
            
            // the banner is shown again only on every third pause
            if(screen.adCounter >= 2) {
                MainGame.platform.setBannerVisible(true);
                screen.adCounter = 0;
            }else {
                screen.adCounter++;
            }
            
        }
    }
    
}
