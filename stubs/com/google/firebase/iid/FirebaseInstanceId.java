/**
 * Stand-in for Firebase Instance ID: the id of this install is made once and kept in the app's
 * preferences.
 */
package com.google.firebase.iid;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.FirebaseApp;

import java.util.UUID;

public class FirebaseInstanceId {

    private final SharedPreferences mPreferences;

    private FirebaseInstanceId(Context context) {
        mPreferences = context.getSharedPreferences("firebase_instance_id", Context.MODE_PRIVATE);
    }

    public static FirebaseInstanceId getInstance() {
        return new FirebaseInstanceId(FirebaseApp.getInstance().getApplicationContext());
    }

    public String getId() {
        String id = mPreferences.getString("id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            mPreferences.edit().putString("id", id).apply();
        }
        return id;
    }
}
