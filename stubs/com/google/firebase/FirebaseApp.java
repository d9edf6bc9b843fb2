/**
 * Stand-in for Firebase's app object: it only holds the application context that
 * FirebaseInitProvider hands it when the process starts, for the other Firebase stand-ins.
 */
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {

    private static FirebaseApp sDefaultApp;

    private final Context mApplicationContext;

    private FirebaseApp(Context applicationContext) {
        mApplicationContext = applicationContext;
    }

    public static FirebaseApp initializeApp(Context context) {
        sDefaultApp = new FirebaseApp(context.getApplicationContext());
        return sDefaultApp;
    }

    /**
     * Before initializeApp has run, this returns null. Firebase throws IllegalStateException
     * instead.
     */
    public static FirebaseApp getInstance() {
        return sDefaultApp;
    }

    public Context getApplicationContext() {
        return mApplicationContext;
    }
}
