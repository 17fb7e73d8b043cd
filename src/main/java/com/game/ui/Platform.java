/*
 * Every method is a one-way notice with no result, so the game never learns whether an ad or the
 * shop page actually appeared.
 */
package com.game.ui;

/**
 * What the game asks of the host app (MainActivity): ads, the shop page and readiness notices.
 */
public interface Platform {
   void onReady();

   void hideBanner();

   void showShop();

   void refresh();

   void setVisible(boolean visible);

   void showInterstitial();

   void setBannerVisible(boolean visible);
}
