/**
 * Stand-in for Answers analytics: each event logged goes to Logcat under the tag "Answers",
 * as its name and attributes.
 */
package com.crashlytics.android.answers;

import android.util.Log;

public class Answers {

    private static final String TAG = "Answers";

    private static final Answers sInstance = new Answers();

    public static Answers getInstance() {
        return sInstance;
    }

    public void logCustom(CustomEvent event) {
        Log.i(TAG, event.toString());
    }

    public void logInvite(InviteEvent event) {
        Log.i(TAG, event.toString());
    }

    public void logContentView(ContentViewEvent event) {
        Log.i(TAG, event.toString());
    }

    public void logSearch(SearchEvent event) {
        Log.i(TAG, event.toString());
    }
}
