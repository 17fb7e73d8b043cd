/*
 * Returns the label the package manager shows for this application, read from the context's
 * application info.
 */
package com.teltetec.sdk.util;

import android.content.Context;

public class AppUtil {

	/**
	 * The application label.
	 */
	public static CharSequence getAppName(Context context) {
		return context.getPackageManager().getApplicationLabel(context.getApplicationInfo());
	}
}
