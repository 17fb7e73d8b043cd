// Stand-in for the ad service: looping interstitial ads; it only logs what it is asked.
package com.topgame.sdk.ad;

import android.app.Activity;
import android.util.Log;

public final class LoopFullAd {
   private static final String TAG = "LoopFullAd";

   public static void loadingLoopInterstitialAd(Activity activity) {
      Log.i(TAG, "load loop interstitial ad");
   }

   public static void showLoopInterstitialAd() {
      Log.i(TAG, "show loop interstitial ad");
   }
}
