/**
 * Stand-in for the maker's rate prompt: rateNow opens the app's store page; app_launched counts
 * launches and, once past a threshold, asks once for a rating that opens the same page.
 */
package com.sybefen.generics.apprater;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.support.v7.app.AlertDialog;

public class AppRater {

    private static final String PREFERENCES = "apprater";
    private static final String KEY_LAUNCH_COUNT = "launch_count";
    private static final String KEY_PROMPTED = "prompted";
    private static final int LAUNCHES_UNTIL_PROMPT = 7;

    public static void rateNow(Activity activity) {
        openStorePage(activity);
    }

    public static void app_launched(final Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        if (preferences.getBoolean(KEY_PROMPTED, false)) {
            return;
        }

        long launchCount = preferences.getLong(KEY_LAUNCH_COUNT, 0) + 1;
        SharedPreferences.Editor editor = preferences.edit().putLong(KEY_LAUNCH_COUNT, launchCount);
        if (launchCount > LAUNCHES_UNTIL_PROMPT) {
            editor.putBoolean(KEY_PROMPTED, true);
            new AlertDialog.Builder(context)
                    .setTitle(context.getApplicationInfo().loadLabel(context.getPackageManager()))
                    .setMessage("If you like the app, please take a moment to rate it.")
                    .setPositiveButton("Rate now", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            openStorePage(context);
                        }
                    })
                    .setNegativeButton("No, thanks", null)
                    .show();
        }
        editor.apply();
    }

    private static void openStorePage(Context context) {
        context.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + context.getPackageName())));
    }
}
