/*
 * Runs the game full screen in a libGDX view, ties the ad SDK to the activity lifecycle, and
 * serves the game's platform requests for ads, banners and the more-games screen. Most requests
 * only post a code, while showing the banner and opening more games act directly on the calling
 * thread. The back key is shared between the game and an exit prompt.
 */
package com.telneria.marbleblast;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.text.format.Time;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.adsdk.core.api.callback.AdCallback;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.game.main.MainGame;
import com.game.ui.Platform;
import com.telneria.sdk.SDKUtil;
import com.topgame.sdk.ad.LoopFullAd;

/**
 * Hosts the libGDX game view. AdCallback and Platform requests are turned into message codes posted
 * to handler.
 */
public class MainActivity extends AndroidApplication implements AdCallback, Platform {
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();

		config.useGL20 = false;

		// This MainGame instance is both the game listener passed to initializeForView and the
		// handler of the back key.
		game = new MainGame(false, this, "com.telneria.marbleblast", false);

		gameView = initializeForView(game, false);

		// Window features must be requested before setContentView, so this sits after the view is
		// created but before it is set as content.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);

		setContentView(gameView);
		
		SDKUtil.onCreate(this);
		LoopFullAd.loadingLoopInterstitialAd(this);
	}
	
	/**
	 * Returns true as soon as any network reports CONNECTED; a null or empty list gives false.
	 */
	public static boolean isNetworkConnected(final Context context) {

		boolean isNetworkConnected = false;

		NetworkInfo[] info = ((ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE))
				.getAllNetworkInfo();

		if (info != null) {

			for (int i = 0; i < info.length; i++) {

				if (info[i].getState() == NetworkInfo.State.CONNECTED) {

					isNetworkConnected = true;

					break;

				}

			}

		}

		return isNetworkConnected;

	}
	
	/**
	 * A full-width banner, sized to its content and pinned to the bottom centre.
	 */
	private void addBannerBottom() {
		FrameLayout.LayoutParams mLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
		mLayoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER;
		SDKUtil.addBanner(this, mLayoutParams);

	}
	
	private MainGame game;

	private View gameView;

	static final int msgShowInters = 0, msgShowFull = 1, msgLoadAd = 2, msgHideAds = 3,  msgLoopAd = 11, msgHideBanner = 12;

	protected Handler handler = new MainHandler(this);

	/**
	 * Both stamps are reset on each resume; adTime is also reset on every loop-ad request, whether
	 * or not the ad is posted.
	 */
	Time resumeTime = new Time();
	Time adTime = new Time();
	
	final int maxLoops = 4;
	/**
	 * Counts non-forced loop-ad requests starting from 1; showLoopAd posts when it reads 2 and
	 * then resets it.
	 */
	int adCounter = 1;	

	@Override
	protected void onPause() {
	  SDKUtil.onPause(this);
	  super.onPause();
	}

	@Override
	protected void onResume() {
		SDKUtil.onResume(this);
		resumeTime.setToNow();
		adTime.setToNow();
		super.onResume();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// On the menu a promote dialog offers exit or cancel, yet goBack still runs on every
			// back press; the method returns false for every key without calling the superclass.
			if (game.isMenuShowing()) {
				SDKUtil.sendShowPromoteDialogMessage(new MainExitListener(this), new MainCancelListener(this));
			}
			game.goBack();
		}
		return false;
	}

	@Override
	public final void showFullAd() {
		handler.sendEmptyMessage(msgShowFull);
	}

	@Override
	public final void showLoopAd(boolean wsPlay) {
		adTime.setToNow();
		// Unless forced, the loop ad is shown only on every second request
		if (wsPlay) {
			handler.sendEmptyMessage(msgLoopAd);
		} else if (adCounter == 2) {
			handler.sendEmptyMessage(msgLoopAd);
			adCounter = 1;
		} else {
			adCounter++;
		}

	}	
	
	
	@Override
	public final void showInterstitial() {
		handler.sendEmptyMessage(msgShowInters);
	}

	@Override
	public final void loadAd() {
		handler.sendEmptyMessage(msgLoadAd);
	}

	@Override
	public final void hideBanner() {
		handler.sendEmptyMessage(msgHideBanner);
	}

	@Override
	public final void moreGame() {
		SDKUtil.moreGame(this);			
	}

	@Override
	public final void ee() {
		handler.sendEmptyMessage(9);
	}

	/**
	 * Both onReady and refresh do nothing more than request an ad load.
	 */
	@Override
	public final void onReady() {
		loadAd();
	}

	@Override
	public final void showShop() {
		moreGame();
	}

	@Override
	public final void refresh() {
		loadAd();
	}

	@Override
	public final void setVisible(boolean visible) {
		// Only hiding is acted on; a true value is ignored.
		if (!visible) {
			handler.sendEmptyMessage(msgHideAds);
		}
	}

	@Override
	public final void setBannerVisible(boolean visible) {
		// Showing adds the banner directly on the calling thread, while hiding is posted to
		// handler.
		if (visible) {
			addBannerBottom();
		} else {
			handler.sendEmptyMessage(msgHideBanner);
		}
	}

}
