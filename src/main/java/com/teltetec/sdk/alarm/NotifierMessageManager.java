/*
 * Posts one status-bar notification showing the given message under the app's name and icon;
 * tapping it opens MainActivity and dismisses it, and the fixed id makes each new message replace
 * the last.
 */
package com.teltetec.sdk.alarm;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.telneria.marbleblast.MainActivity;
import com.teltetec.sdk.util.AppUtil;
import com.teltetec.sdk.util.LogUtil;

public class NotifierMessageManager {

	/**
	 * Used as both the notify id and the PendingIntent request code, so repeated calls update one
	 * notification instead of stacking.
	 */
	private static final int NOTIFICATION_ID = 999;

	/**
	 * 通知栏显示消息
	 */
	public static void showNotification(Context context, String message) {

		// A null message posts nothing.
		if (message != null) {

			try {

				int iconRsID = 0;

				// If the lookup fails, the error is logged and iconRsID stays 0, so the
				// notification is still posted without setting an icon.
				try {

					PackageManager pm = context.getPackageManager();
					ApplicationInfo info = pm.getApplicationInfo(
							context.getPackageName(), 0);
					iconRsID = info.icon;

				} catch (Exception e) {
					LogUtil.e(e.getMessage());
				}

				// 获取NotificationManager对象
				NotificationManager mNotificationManager = (NotificationManager) context
						.getSystemService(Context.NOTIFICATION_SERVICE);
				// 实例化Intent
				Intent mNotificationIntent = new Intent(context,
						MainActivity.class);
				// 设置通知标题
				String title = AppUtil.getAppName(context).toString();

				// FLAG_UPDATE_CURRENT reuses any existing PendingIntent with this request code
				// rather than creating another.
				PendingIntent mContentPendingIntent = PendingIntent
						.getActivity(context, NOTIFICATION_ID,
								mNotificationIntent,
								PendingIntent.FLAG_UPDATE_CURRENT);

				// 实例化Notification
				Notification mNotification = new Notification();
				// 设置图标
				if (iconRsID != 0) {
					mNotification.icon = iconRsID;
				}
				// 设置默认灯光
				mNotification.defaults = Notification.DEFAULT_LIGHTS;
				// 自动取消
				mNotification.flags |= Notification.FLAG_AUTO_CANCEL;
				// 截短的文字
				mNotification.tickerText = message;
				mNotification.contentIntent = mContentPendingIntent;
				// 设置浮动框的标题
				// 第一个参数：接收Notification对象的Context
				// 第二个参数：消息通知标题文字
				// 第三个参数：消息通知详细信息文字
				// 第四个参数：为用户提供的PendingIntent数据
				mNotification.setLatestEventInfo(context, title, message,
						mContentPendingIntent);
				mNotificationManager.notify(NOTIFICATION_ID, mNotification);
				
			} catch (Exception e) {
				// Any failure while building or posting is only logged, never thrown to the
				// caller.
				LogUtil.i(e.getMessage());
			}

		}

	}

}
