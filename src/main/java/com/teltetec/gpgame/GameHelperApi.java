/*
 * Wraps one shared GameHelper behind static calls so game code can sign in and use Play Games
 * leaderboards and achievements. initGameHelper must run first, because until it builds the helper
 * every other call does nothing or returns a fallback. Score and screen requests are posted as
 * Message codes to one Handler, which checks sign-in again before it submits or opens a screen.
 * Each leaderboard has its own in-memory high mark, and a score is queued only if it is above that
 * mark.
 */
package com.teltetec.gpgame;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;
import com.teltetec.sdk.util.LogUtil;

public class GameHelperApi {
	
	/**
	 * Held statically across calls: each initGameHelper replaces the activity, while mHelper keeps
	 * the activity it was first built with.
	 */
	private static Activity mActivity = null;
	private static GameHelper mHelper;
	private static GameHelper.GameHelperListener mGameHelperListener = null;
	private static final String LEADRBORD_ID = "YOUR_LEADERBOARD_ID";
	private static final String LEADBORD_ID_001 = "YOUR_LEADERBOARD_ID";
	private static final String LEADBORD_ID_002 = "YOUR_LEADERBOARD_ID";
	private static final String LEADBORD_ID_003 = "YOUR_LEADERBOARD_ID";
	/**
	 * Message codes read by mHandler's switch; they must stay distinct, and each submit code fixes
	 * whether msg.obj holds a Long or an Integer.
	 */
	private static final int SUBMIT_SCORE_LONG = 9002;
	private static final int SUBMIT_SCORE_INT = 9003;
	private final static int SHOW_LEADERBOARD_BYID = 9001;
	private final static int SHOW_ACHIEVEMENTS_REQUESTED = 9004;
	private final static int SHOW_LEADERBOARDS_REQUESTED = 9005;
	
	private final static int SUBMIT_SCORE_001_LONG = 9006;
	private final static int SUBMIT_SCORE_002_LONG = 9007;
	private final static int SUBMIT_SCORE_003_LONG = 9008;
	
	/**
	 * Highest score queued so far for each board, starting at 0, so a score of 0 or less is never
	 * sent; memory only, reset when the process restarts.
	 */
	private static long lastAllScore = 0;
	private static long lastAllScore001 = 0;
	private static long lastAllScore002 = 0;
	private static long lastAllScore003 = 0;
	/**
	 * Built with no Looper argument, so it binds to the thread that first loads this class, which
	 * must have a Looper; requests then run there in posting order.
	 */
	private static Handler mHandler = new Handler() {
			
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case SHOW_LEADERBOARD_BYID:
				// Sign-in is rechecked because it can change between posting and handling; signed
				// out, this case starts a user sign-in rather than showing an alert.
				if (GameHelperApi.isSignedIn() && mActivity != null) {
					mActivity.startActivityForResult(Games.Leaderboards.getLeaderboardIntent(getApiClient(), LEADRBORD_ID),
							5001);
				} else {
					GameHelperApi.beginUserInitiatedSignIn();
				}
				break;
			case SUBMIT_SCORE_LONG:
				// The sender boxes a long here; an Integer in msg.obj would make this cast throw
				// ClassCastException.
				long score = (Long)(msg.obj);
				if (GameHelperApi.isSignedIn()) {
					LogUtil.i("score:" + score);
					Games.Leaderboards.submitScore(getApiClient(), LEADRBORD_ID, score);
					
				} else {
					// The high mark was already raised when this score was queued, so the same
					// value is refused by the submitter later.
					LogUtil.e("Please sign in to submitScore.");
				}
				break;
			case SUBMIT_SCORE_INT:
				int iscore = (Integer)(msg.obj);
				if (GameHelperApi.isSignedIn()) {
					LogUtil.i("score:" + iscore);
					Games.Leaderboards.submitScore(getApiClient(), LEADRBORD_ID, iscore);
				} else {
					LogUtil.e("Please sign in to submitScore.");
				}
				break;
			case SHOW_ACHIEVEMENTS_REQUESTED:
				if (GameHelperApi.isSignedIn() && mActivity != null) {
					mActivity.startActivityForResult(Games.Achievements.getAchievementsIntent(getApiClient()),
							5001);
				} else{
					showAlert("Please sign in to view achievements.");
				}
				break;
			case SHOW_LEADERBOARDS_REQUESTED:
				if (GameHelperApi.isSignedIn() && mActivity != null) {
					mActivity.startActivityForResult(Games.Leaderboards.getAllLeaderboardsIntent(getApiClient()),
							5001);
				} else{
					showAlert("Please sign in to view leaderboards.");
				}
				break;
			case SUBMIT_SCORE_001_LONG:
			{
				long score1 = (Long)(msg.obj);
				if (GameHelperApi.isSignedIn()) {
					LogUtil.i("score:" + score1);
					Games.Leaderboards.submitScore(getApiClient(), LEADBORD_ID_001, score1);
					
				} else {
					LogUtil.e("Please sign in to submitScore.");
				}
				break;
			}
			case SUBMIT_SCORE_002_LONG:
			{
				long score2 = (Long)(msg.obj);
				if (GameHelperApi.isSignedIn()) {
					LogUtil.i("score:" + score2);
					Games.Leaderboards.submitScore(getApiClient(), LEADBORD_ID_002, score2);
					
				} else {
					LogUtil.e("Please sign in to submitScore.");
				}
				break;
			}
			case SUBMIT_SCORE_003_LONG:
			{
				long score3 = (Long)(msg.obj);
				if (GameHelperApi.isSignedIn()) {
					LogUtil.i("score:" + score3);
					Games.Leaderboards.submitScore(getApiClient(), LEADBORD_ID_003, score3);
					
				} else {
					LogUtil.e("Please sign in to submitScore.");
				}
				break;
			}
 			default:
				break;
			}
		}
		
	};
	
	/**
	 * Call before any other method. The helper is built only on the first call; later calls swap
	 * the stored activity and listener and rerun setup on the same helper, with any exception only
	 * logged.
	 */
	public static void initGameHelper(Activity activity, GameHelper.GameHelperListener gameHelperListener) {
		LogUtil.i("---initGameHelper---");
		mActivity = activity;
		mGameHelperListener = gameHelperListener;
		
		if (mHelper == null) {
			getGameHelper();
		}
		
		try {
			mHelper.setup(mGameHelperListener);
		} catch (Exception e) {
			LogUtil.e(e.getMessage());
		}
		
	}
	
	/**
	 * Reads mActivity, so initGameHelper must store the activity before calling this.
	 */
	private static GameHelper getGameHelper() {
		if (mHelper == null) {
			mHelper = new GameHelper(mActivity, 1);
		}
		return mHelper;
	}
	
	public static void onShowAchievementsRequested() {
		mHandler.sendEmptyMessage(SHOW_ACHIEVEMENTS_REQUESTED);
	}
	
	public static void onShowLeaderboardsRequested() {
		mHandler.sendEmptyMessage(SHOW_LEADERBOARDS_REQUESTED);
	}
	
	public static void showLeaderboardById() {
		mHandler.sendEmptyMessage(SHOW_LEADERBOARD_BYID);
	}
	
	public static void submitLeaderboardDefault(long score) {
		// Only scores strictly above the last one queued in this process are sent. After 500,
		// another 500 is dropped and 501 is queued. Signed out, nothing is queued and the mark
		// stays, so the score can be sent again after sign-in.
		if (score <= lastAllScore) {
			LogUtil.e("Invalid score " + score);
		} else if (!isSignedIn()) {
			LogUtil.e("Please sign in to submitScore.");
		} else {
			Message msg = new Message();
			msg.what = SUBMIT_SCORE_LONG;
			msg.obj = score;
			lastAllScore = score;
			mHandler.sendMessage(msg);
		}
	}
	
	/**
	 * Shares lastAllScore with submitLeaderboardDefault: after a long 500, an int 300 is refused;
	 * after an int 600, a long 550 is refused.
	 */
	public static void submitLeaderboardDefaultByInt(int score) {
		if (score <= lastAllScore) {
			LogUtil.e("Invalid score " + score);
		} else if (!isSignedIn()) {
			LogUtil.e("Please sign in to submitScore.");
		} else {
			Message msg = new Message();
			msg.what = SUBMIT_SCORE_INT;
			msg.obj = score;
			lastAllScore = score;
			mHandler.sendMessage(msg);
		}
	}
	
	/**
	 * Same flow as submitLeaderboardDefault, but with its own mark, so a high score on another
	 * board never blocks this one.
	 */
	public static void submitLeaderboard1(long score) {
		if (score <= lastAllScore001) {
			LogUtil.e("Invalid score " + score);
		} else if (!isSignedIn()) {
			LogUtil.e("Please sign in to submitScore.");
		} else {
			Message msg = new Message();
			msg.what = SUBMIT_SCORE_001_LONG;
			msg.obj = score;
			lastAllScore001 = score;
			mHandler.sendMessage(msg);
		}
	}
	
	public static void submitLeaderboard2(long score) {
		if (score <= lastAllScore002) {
			LogUtil.e("Invalid score " + score);
		} else if (!isSignedIn()) {
			LogUtil.e("Please sign in to submitScore.");
		} else {
			Message msg = new Message();
			msg.what = SUBMIT_SCORE_002_LONG;
			msg.obj = score;
			lastAllScore002 = score;
			mHandler.sendMessage(msg);
		}
	}
	
	public static void submitLeaderboard3(long score) {
		if (score <= lastAllScore003) {
			LogUtil.e("Invalid score " + score);
		} else if (!isSignedIn()) {
			LogUtil.e("Please sign in to submitScore.");
		} else {
			Message msg = new Message();
			msg.what = SUBMIT_SCORE_003_LONG;
			msg.obj = score;
			lastAllScore003 = score;
			mHandler.sendMessage(msg);
		}
	}
	
	public static void onStart() {
		if (mHelper != null && mActivity != null) {
			mHelper.onStart(mActivity);
		}
	}
	
	public static void onStop() {
		if (mHelper != null) {
			mHelper.onStop();
		}
	}
	
	/**
	 * A null listener is ignored rather than clearing the current one; with no helper yet, the
	 * listener is only stored and handed over by the next initGameHelper.
	 */
	public static void setGameHelperListener(GameHelper.GameHelperListener gameHelperListener) {
		if (gameHelperListener != null) {
			mGameHelperListener = gameHelperListener;
			if (mHelper != null) {
				mHelper.setGameHelperListener(mGameHelperListener);
			}
		}
	}
	
	public static void onActivityResult(int request, int response, Intent data) {
		if (mHelper != null) {
			mHelper.onActivityResult(request, response, data);
		}
	}
	
	/**
	 * Returns null before initGameHelper; mHandler passes this to the Games calls only after
	 * isSignedIn is true.
	 */
	public static GoogleApiClient getApiClient() {
		return mHelper != null ? mHelper.getApiClient() : null;
	}
	
	public static boolean isSignedIn() {
		return (mHelper != null) ? mHelper.isSignedIn() : false;
	}
	
	public static void beginUserInitiatedSignIn() {
		if (mHelper != null) {
			mHelper.beginUserInitiatedSignIn();
		}
	}
	
	public static void signOut() {
		if(mHelper != null) {
			mHelper.signOut();
		}
	}
	
	public static void showAlert(String message) {
		if (mHelper != null) {
			mHelper.makeSimpleDialog(message).show();
		}
	}
	
	public static void showAlert(String title, String message) {
		if (mHelper != null) {
			mHelper.makeSimpleDialog(title, message).show();
		}
	}
	
	public static void enableDebugLog(boolean enable) {
		if (mHelper != null) {
			mHelper.enableDebugLog(enable);
		}
	}
	
	public static String getInvitationId() {
		return (mHelper != null) ? mHelper.getInvitationId() : "";
	}
	
	public static void reconnectClient() {
		if (mHelper != null) {
			mHelper.reconnectClient();
		}
	}
	
	/**
	 * With no helper this reports true while getSignInError returns null, so a true result does
	 * not promise a failure reason.
	 */
	public static boolean hasSignInError() {
		return (mHelper != null) ? mHelper.hasSignInError() : true;
	}
	
	public static GameHelper.SignInFailureReason getSignInError() {
		return (mHelper != null) ? mHelper.getSignInError() : null;
	}
	
}
