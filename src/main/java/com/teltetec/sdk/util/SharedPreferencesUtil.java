/*
 * Reads and writes two values in one private preferences file: the time of the last push, taken
 * from System.currentTimeMillis when it is saved, and a push message index.
 */
package com.teltetec.sdk.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Push state of GameService, kept in one preferences file.
 */
public class SharedPreferencesUtil {

	private static final String PREFS_NAME = "teltetec_push";

	private static final String KEY_LAST_PUSH = "last_push_time";

	private static final String KEY_PUSH_INDEX = "push_message_index";

	private static SharedPreferences getPrefs(Context context) {
		return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	}

	/**
	 * Returns 0 until a time has been saved.
	 */
	public static long getLastPushTimeStamp(Context context) {
		return getPrefs(context).getLong(KEY_LAST_PUSH, 0);
	}

	public static void saveLastPushGameTimeStamp(Context context) {
		// commit writes before it returns, so a read that follows sees the new value. Its success
		// result is ignored.
		getPrefs(context).edit().putLong(KEY_LAST_PUSH, System.currentTimeMillis()).commit();
	}

	public static int getPushMessageIndex(Context context) {
		// Returns 0 until an index has been saved.
		return getPrefs(context).getInt(KEY_PUSH_INDEX, 0);
	}

	public static void savePushMessageIndex(Context context, int index) {
		getPrefs(context).edit().putInt(KEY_PUSH_INDEX, index).commit();
	}
}
