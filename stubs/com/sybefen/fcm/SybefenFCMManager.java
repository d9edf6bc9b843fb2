/**
 * Stand-in for the maker's push messaging: no push server is reached. It keeps the app's listener,
 * and onMessageArrived, which stands for the push server delivering a message, hands the listener
 * the message's collapse key.
 */
package com.sybefen.fcm;

import android.content.Context;
import android.util.Log;

import com.sybefen.fcm.model.OnFcmMessage;

public class SybefenFCMManager {

    private static final String TAG = "SybefenFCMManager";

    private static SybefenFCMManager sInstance;

    private OnFcmMessage mListener;

    public static SybefenFCMManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new SybefenFCMManager();
        }
        return sInstance;
    }

    public void init() {
        init(null);
    }

    public void init(OnFcmMessage listener) {
        mListener = listener;
        Log.i(TAG, "Initialized, listener: " + (listener != null));
    }

    public void onMessageArrived(String collapseKey) {
        Log.i(TAG, "Message arrived: " + collapseKey);
        if (mListener != null) {
            mListener.onMessageReceive(collapseKey);
        }
    }
}
