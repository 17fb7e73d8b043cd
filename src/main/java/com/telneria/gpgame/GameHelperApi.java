/*
 * Exposes Google Play Games sign-in, leaderboard and achievement calls as static methods around
 * one shared GameHelper, which is built lazily for the activity given to initGameHelper. Until
 * that call succeeds the helper stays null, and every wrapper below returns a default or does
 * nothing. Score submissions are filtered per leaderboard against the last accepted score and then
 * posted to a Handler, which checks sign-in again before calling the Games API. Requests to show
 * achievements and leaderboards take the same Handler path.
 */
package com.telneria.gpgame;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;
import com.telneria.sdk.util.AppUtil;
import com.telneria.sdk.util.LogUtil;

public class GameHelperApi {
	
	/**
	 * Message codes for mHandler; each value must stay distinct because handleMessage switches on
	 * it.
	 */
	private final static int SHOW_LEADERBOARD_BYID = 9001;
	private final static int SUBMIT_SCORE_LONG = 9002;
	private final static int SUBMIT_SCORE_INT = 9003;
	private final static int SHOW_ACHIEVEMENTS_REQUESTED = 9004;
	private final static int SHOW_LEADERBOARDS_REQUESTED = 9005;
	private final static int SUBMIT_SCORE_001_LONG = 9006;
	private final static int SUBMIT_SCORE_002_LONG = 9007;
	private final static int SUBMIT_SCORE_003_LONG = 9008;
	
	private static final String GMS_PACKAGE = "com.google.android.gms";
	
	private static final String LEADBORD_ID_001 = "------------------------";
	private static final String LEADBORD_ID_002 = "------------------------";
	private static final String LEADBORD_ID_003 = "------------------------";
	private static final String LEADRBORD_ID = "------------------------";
	
	/**
	 * Shared static state: mActivity and mGameHelperListener are replaced on each initGameHelper
	 * that finds Play services, while mHelper is kept for the whole process once it is built.
	 */
	private static Activity mActivity = null;
	
	private static GameHelper mHelper;
	private static GameHelper.GameHelperListener mGameHelperListener = null;
	
	/**
	 * Highest score accepted so far per leaderboard, starting at 0, so zero and negative scores
	 * are always rejected; nothing in this class resets these values.
	 */
	private static long lastAllScore = 0;
	private static long lastAllScore001 = 0;
	private static long lastAllScore002 = 0;
	private static long lastAllScore003 = 0;
	
	public static void initGameHelper(Activity activity, GameHelper.GameHelperListener gameHelperListener) {
		// When the Play services package is missing, nothing is stored, so mHelper stays null and
		// later calls fall back to their defaults.
		if (!AppUtil.checkPackage(activity, GMS_PACKAGE)) {
			  LogUtil.i("Google play services not install");
		} else {
			LogUtil.i( "---initGameHelper---");
			// mActivity must be set before getGameHelper runs, because it builds the helper from
			// it; on a repeat call the existing helper, tied to the first activity, is reused.
			mActivity = activity;
			mGameHelperListener = gameHelperListener;
			if (mHelper == null) {
				getGameHelper();
			}
			// Any exception from configuring the helper is only logged, so initialization never
			// throws to the caller.
			try {
				mHelper.setMaxAutoSignInAttempts(0);
				mHelper.setup(mGameHelperListener);
			} catch (Exception e) {
				LogUtil.e(e.getMessage());
			}
		}
	}
	
	/**
	 * Builds the single helper from mActivity; its only call site runs after mActivity is
	 * assigned.
	 */
	private static GameHelper getGameHelper() {
        if (mHelper == null) {
            mHelper = new GameHelper(mActivity, 1);
        }
        return mHelper;
    }
	
	/**
	 * The no-argument Handler binds to the looper of the thread that initializes this class, so
	 * the class must first be used on a thread that has a looper; every Games call below then runs
	 * on that thread.
	 */
	private static Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// Without sign-in, this request starts user-initiated sign-in rather than showing an
			// alert, unlike the achievements and leaderboards cases.
			case SHOW_LEADERBOARD_BYID:
				if (isSignedIn() && mActivity != null) {
					mActivity.startActivityForResult(
							Games.Leaderboards.getLeaderboardIntent(getApiClient(), LEADRBORD_ID),
							5001);
				} else {
					LogUtil.d("beginUserInitiatedSignIn");
					beginUserInitiatedSignIn();
				}
				break;

				case SUBMIT_SCORE_001_LONG:
					// The payload is the boxed long set by submitLeaderboard1; sign-in is checked
					// again because it may have ended between posting and handling.
					long submitScore001L = (Long) msg.obj;
					if (isSignedIn()) {
						LogUtil.i("score:" + submitScore001L);
						Games.Leaderboards.submitScore(getApiClient(), LEADBORD_ID_001,
								submitScore001L);
					} else {
						LogUtil.e("Please sign in to submitScore.");
					}
					break;
					
				case SUBMIT_SCORE_002_LONG:
					long submitScore002L = (Long) msg.obj;
					if (isSignedIn()) {
						LogUtil.i("score:" + submitScore002L);
						Games.Leaderboards.submitScore(getApiClient(), LEADBORD_ID_002,
								submitScore002L);
					} else {
						LogUtil.e("Please sign in to submitScore.");
					}
					break;
					
				case SUBMIT_SCORE_003_LONG:
					long submitScore003L = (Long) msg.obj;
					if (isSignedIn()) {
						LogUtil.i("score:" + submitScore003L);
						Games.Leaderboards.submitScore(getApiClient(), LEADBORD_ID_003,
								submitScore003L);
					} else {
						LogUtil.e("Please sign in to submitScore.");
					}
					break;
					
			case SUBMIT_SCORE_LONG:
				long submitScoreL = (Long) msg.obj;
				if (isSignedIn()) {
					LogUtil.i("score:" + submitScoreL);
					Games.Leaderboards.submitScore(getApiClient(), LEADRBORD_ID,
							submitScoreL);
				} else {
					LogUtil.e("Please sign in to submitScore.");
				}
				break;
				
			case SUBMIT_SCORE_INT:
				// A message with this code must carry an Integer, or the cast throws
				// ClassCastException.
				int submitScoreInt = (Integer) msg.obj;
				if (isSignedIn()) {
					LogUtil.i("score:" + submitScoreInt);
					Games.Leaderboards.submitScore(getApiClient(), LEADRBORD_ID,
							submitScoreInt);
				} else {
					LogUtil.e("Please sign in to submitScore.");
				}
				break;
				
			case SHOW_ACHIEVEMENTS_REQUESTED:
				if (isSignedIn() && mActivity != null) {
					mActivity.startActivityForResult(Games.Achievements.getAchievementsIntent(
							getApiClient()),
							5001);
				} else {
					showAlert("Please sign in to view achievements.");
				}
				break;
				
			case SHOW_LEADERBOARDS_REQUESTED:
				if (isSignedIn() && mActivity != null) {
					mActivity.startActivityForResult(Games.Leaderboards.getAllLeaderboardsIntent(
							getApiClient()), 5001);
				} else {
					showAlert("Please sign in to view leaderboards.");
				}
				break;
			}
		}

	};
	
	/**
	 * Posting instead of acting directly moves the sign-in check and the activity launch onto the
	 * handler's thread.
	 */
	public static void onShowAchievementsRequested() {
		mHandler.sendEmptyMessage(SHOW_ACHIEVEMENTS_REQUESTED);
	}
	
	public static void onShowLeaderboardsRequested() {
		mHandler.sendEmptyMessage(SHOW_LEADERBOARDS_REQUESTED);
	}
	
	public static void showLeaderboardById() {
		mHandler.sendEmptyMessage(SHOW_LEADERBOARD_BYID);
	}
	
	/**
	 * Accepts only a score strictly above the last accepted one: with lastAllScore at 150, both
	 * 120 and 150 are logged and dropped, while 200 is posted and becomes the new threshold. The
	 * threshold is updated before posting, so a score the handler later skips for lost sign-in
	 * still counts as accepted.
	 */
	public static void submitLeaderboardDefault(long score) {
		if (score <= lastAllScore) {
			LogUtil.e("Invalid score " + score);
		} else if (!isSignedIn()) {
			LogUtil.e("Please sign in to submitScore.");
		} else {
			Message message = new Message();
			message.what = SUBMIT_SCORE_LONG;
			message.obj = score;
			lastAllScore = score;
			mHandler.sendMessage(message);
		}
	}
	
	public static void submitLeaderboardDefaultByInt(int score) {
		submitLeaderboardDefault((long)score);
	}
	
	/**
	 * Same rules as submitLeaderboardDefault, with its own threshold and leaderboard.
	 */
	public static void submitLeaderboard1(long score) {
		if (score <= lastAllScore001) {
			LogUtil.e("Invalid score " + score);
		} else if (!isSignedIn()) {
			LogUtil.e("Please sign in to submitScore.");
		} else {
			Message message = new Message();
			message.what = SUBMIT_SCORE_001_LONG;
			message.obj = score;
			lastAllScore001 = score;
			mHandler.sendMessage(message);
		}
	}
	
	public static void submitLeaderboard1ByInt(int score) {
		submitLeaderboard1((long)score);
	}
	
	public static void submitLeaderboard2(long score) {
		if (score <= lastAllScore002) {
			LogUtil.e("Invalid score " + score);
		} else if (!isSignedIn()) {
			LogUtil.e("Please sign in to submitScore.");
		} else {
			Message message = new Message();
			message.what = SUBMIT_SCORE_002_LONG;
			message.obj = score;
			lastAllScore002 = score;
			mHandler.sendMessage(message);
		}
	}
	
	public static void submitLeaderboard2ByInt(int score) {
		submitLeaderboard2((long)score);
	}
	
	public static void submitLeaderboard3(long score) {
		if (score <= lastAllScore003) {
			LogUtil.e("Invalid score " + score);
		} else if (!isSignedIn()) {
			LogUtil.e("Please sign in to submitScore.");
		} else {
			Message message = new Message();
			message.what = SUBMIT_SCORE_003_LONG;
			message.obj = score;
			lastAllScore003 = score;
			mHandler.sendMessage(message);
		}
	}
	
	public static void submitLeaderboard3ByInt(int score) {
		submitLeaderboard3((long)score);
	}
	
	/**
	 * Needs both the helper and the activity, so before initGameHelper this does nothing.
	 */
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
	 * Null is ignored, and a listener set here is overwritten by the one passed to any later
	 * initGameHelper.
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
	 * Defaults when no helper exists: a null client here, false from isSignedIn, an empty
	 * invitation id, true from hasSignInError and a null error reason.
	 */
	public static GoogleApiClient getApiClient() {
        return mHelper != null ? mHelper.getApiClient() : null;
    }

    public static boolean isSignedIn() {
        return mHelper != null ? mHelper.isSignedIn() : false;
    }

    public static void beginUserInitiatedSignIn() {
    	if (mHelper != null) {
			mHelper.beginUserInitiatedSignIn();
		}
    }

    public static void signOut() {
    	if (mHelper != null) {
			mHelper.signOut();
		}
    }

    /**
     * Dialogs need the helper, so alerts are silently dropped before initialization.
     */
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

    public static void enableDebugLog(boolean enabled) {
    	if (mHelper != null) {
			mHelper.enableDebugLog(enabled);
		}
    }

    public static String getInvitationId() {
        return mHelper != null ? mHelper.getInvitationId() : "";
    }

    public static void reconnectClient() {
    	if (mHelper != null) {
			mHelper.reconnectClient();
		}
    }

    public static boolean hasSignInError() {
        return mHelper != null ? mHelper.hasSignInError() : true;
    }

    public static GameHelper.SignInFailureReason getSignInError() {
        return mHelper != null ? mHelper.getSignInError() : null;
    }
	
}
