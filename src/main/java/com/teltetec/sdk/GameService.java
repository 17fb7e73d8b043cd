/*
 * Posts a rotating reminder notification when the service is started with this package's push
 * action. It also posts one when restarted with no intent or action, but only if at least 8 hours
 * have passed since the last push. The next message index and last push time are kept through
 * SharedPreferencesUtil, so the rotation and the wait survive restarts.
 */
package com.teltetec.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.teltetec.sdk.alarm.NotifierMessageManager;
import com.teltetec.sdk.util.LogUtil;
import com.teltetec.sdk.util.SharedPreferencesUtil;

public class GameService extends Service {
	
	private final String[] PUSH_MESSAGE_LIST = {
			"Mayan Marble Blast, Go!",
			"The mayan's zuma has released",
			"Find the zuma's Treasure" };
	
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		String appName = this.getPackageName();
		String actionIntent = null;
		// A null intent or missing action, as a sticky restart delivers, is treated as a push but
		// throttled: 8 * 60 * 60 * 1000 = 28,800,000 ms must have passed.
		if (intent != null && intent.getAction() != null) {
			actionIntent = intent.getAction();
		} else {
			LogUtil.e("GameService intent is null");
			actionIntent = appName + ".action.PUSH";
			
			long lastTime = SharedPreferencesUtil.getLastPushTimeStamp(this);
			long cuTime = System.currentTimeMillis();
			if (cuTime - lastTime < 8 * 60 * 60 * 1000) {
				LogUtil.d("Last push time less than 8 hours");
				return START_STICKY;
			}
		}
		
		String expPush= appName + ".action.PUSH";
		if (actionIntent != null && actionIntent.equals(expPush)) {
			int pushIndex = SharedPreferencesUtil.getPushMessageIndex(this);
			
			String messageInfo = "";
			// An index outside 0 to 2 still posts a notification, with empty text, and the next
			// saved index becomes 0.
			if (pushIndex >= 0 && pushIndex < PUSH_MESSAGE_LIST.length) {
				messageInfo = PUSH_MESSAGE_LIST[pushIndex];
			}
			
			NotifierMessageManager.showNotification(this, messageInfo);
			
			// Wraps after the last message: index 2 shows the third text and saves 0.
			if (++pushIndex >= PUSH_MESSAGE_LIST.length) {
				pushIndex = 0;
			}
			
			SharedPreferencesUtil.savePushMessageIndex(this, pushIndex);
			
			// Saved only after a notification is posted, so the 8-hour wait counts from the last
			// one actually shown.
			SharedPreferencesUtil.saveLastPushGameTimeStamp(this);
			
		} else {
			LogUtil.i("Failed" + actionIntent);
		}
		
		return super.onStartCommand(intent, flags, startId);
	}
	
	
	@Override
	public IBinder onBind(Intent arg0) {
		return null;
	}
	
}
