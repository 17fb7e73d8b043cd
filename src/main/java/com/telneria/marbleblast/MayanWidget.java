/*
 * A home-screen widget whose image tap opens the app's launch activity, reusing a running
 * instance.
 */
package com.telneria.marbleblast;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

public class MayanWidget extends AppWidgetProvider {
	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager,
			int[] appWidgetIds) {

		// Each widget id gets the same layout and click intent; with request code 0 and
		// FLAG_UPDATE_CURRENT, every pass updates one shared PendingIntent.
		final int N = appWidgetIds.length;
		
		for (int i = 0; i < N; i++) {						
			int appWidgetId = appWidgetIds[i];

			Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage( context.getPackageName());
			// SINGLE_TOP with CLEAR_TOP brings an existing instance forward and clears the
			// activities above it instead of starting another.
			launchIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP |Intent.FLAG_ACTIVITY_CLEAR_TOP);
			PendingIntent newPending = PendingIntent.getActivity(context, 0, launchIntent, PendingIntent.FLAG_UPDATE_CURRENT);		
			RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.rate_view);
			remoteViews.setOnClickPendingIntent(R.id.rate_imgv, newPending);
			appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
		}
	}
}
