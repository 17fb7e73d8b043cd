// Stand-in for the ad and promotion service: logs what it is asked; moreGame opens the store page and the
// exit prompt is a real dialog whose buttons call the given listeners.
package com.telneria.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.widget.FrameLayout;
import com.telneria.marbleblast.OnCancelListener;
import com.telneria.marbleblast.OnExitListener;

public final class SDKUtil {
   private static final String TAG = "SDKUtil";
   private static Activity current;

   public static void onCreate(Activity activity) {
      current = activity;
      Log.i(TAG, "onCreate");
   }

   public static void onPause(Activity activity) {
      Log.i(TAG, "onPause");
   }

   public static void onResume(Activity activity) {
      current = activity;
      Log.i(TAG, "onResume");
   }

   public static void addBanner(Activity activity, FrameLayout.LayoutParams params) {
      Log.i(TAG, "addBanner");
   }

   public static void hideBanner(Activity activity) {
      Log.i(TAG, "hideBanner");
   }

   public static void moreGame(Activity activity) {
      Log.i(TAG, "moreGame");
      activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
   }

   // Asks on the current activity whether to leave the game.
   public static void sendShowPromoteDialogMessage(final OnExitListener exit, final OnCancelListener cancel) {
      Log.i(TAG, "show exit dialog");
      new AlertDialog.Builder(current)
            .setMessage("Exit the game?")
            .setPositiveButton("Exit", (dialog, which) -> exit.onExitEvent())
            .setNegativeButton("Cancel", (dialog, which) -> cancel.onCancelEvent())
            .show();
   }
}
