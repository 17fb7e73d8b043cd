// Stand-in for the ad service: the requests the game makes of its ad host (the activity implements it).
package com.adsdk.core.api.callback;

public interface AdCallback {
   void showFullAd();

   void showLoopAd(boolean force);

   void showInterstitial();

   void loadAd();

   void hideBanner();

   void moreGame();

   void ee();
}
