package com.telneria.marbleblast;

import android.os.Handler;
import android.os.Message;

import com.telneria.sdk.SDKUtil;
import com.topgame.sdk.ad.LoopFullAd;

/**
 * Handler for the activity; message codes other than 9 and 12 are ignored, and 12 falls through
 * harmlessly.
 */
final class MainHandler extends Handler {
	final MainActivity activity;
	
	MainHandler(MainActivity activity) {
		this.activity = activity;
	}
	
	// 9 shows the looping interstitial ad, 12 opens the rating prompt
	@Override
	public void handleMessage(Message message) {
		switch(message.what) {
		case 9:
			LoopFullAd.showLoopInterstitialAd();
			return;
		case 12:
			SDKUtil.rateMe(this.activity);
		default:
		}
	}
}
