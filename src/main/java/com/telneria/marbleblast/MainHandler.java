package com.telneria.marbleblast;

import android.os.Handler;
import android.os.Message;

import com.telneria.sdk.SDKUtil;
import com.topgame.sdk.ad.LoopFullAd;

/**
 * Handler for the activity's ad messages; other codes are ignored.
 */
final class MainHandler extends Handler {
	final MainActivity activity;
	
	MainHandler(MainActivity activity) {
		this.activity = activity;
	}
	
	// 0, 1, 9 and 11 show the looping interstitial ad, 2 loads it, 12 hides the banner
	@Override
	public void handleMessage(Message message) {
		switch(message.what) {
		case MainActivity.msgShowInters:
		case MainActivity.msgShowFull:
		case 9:
		case MainActivity.msgLoopAd:
			LoopFullAd.showLoopInterstitialAd();
			return;
		case MainActivity.msgLoadAd:
			LoopFullAd.loadingLoopInterstitialAd(this.activity);
			return;
		case MainActivity.msgHideBanner:
			SDKUtil.hideBanner(this.activity);
		default:
		}
	}
}
