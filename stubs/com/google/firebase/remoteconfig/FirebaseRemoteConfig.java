/**
 * Stand-in for Firebase Remote Config. Defaults come from an XML resource in the Firebase
 * defaults format (defaultsMap / entry / key, value). The server is a local file of key=value
 * lines: the system property "remoteconfig.file" names it, else files/remote_config.properties in
 * the app's files folder; with no file the server has no values. fetch() reads it, activateFetched()
 * makes what was fetched current, and the getters read current values, then defaults.
 */
package com.google.firebase.remoteconfig;

import android.content.Context;
import android.content.res.XmlResourceParser;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.FirebaseApp;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class FirebaseRemoteConfig {

    private static FirebaseRemoteConfig sInstance;

    private final Context mContext;
    private final Map<String, String> mDefaults = new HashMap<>();
    private Map<String, String> mActive = new HashMap<>();
    private Map<String, String> mFetched;

    private FirebaseRemoteConfig(Context context) {
        mContext = context;
    }

    /** One instance for the app that FirebaseInitProvider initialized. */
    public static FirebaseRemoteConfig getInstance() {
        Context context = FirebaseApp.getInstance().getApplicationContext();
        if (sInstance == null || sInstance.mContext != context) {
            sInstance = new FirebaseRemoteConfig(context);
        }
        return sInstance;
    }

    public void setDefaults(int resourceId) {
        XmlResourceParser parser = mContext.getResources().getXml(resourceId);
        try {
            String tag = null;
            String key = null;
            String value = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                } else if (event == XmlPullParser.TEXT) {
                    if ("key".equals(tag)) {
                        key = parser.getText();
                    } else if ("value".equals(tag)) {
                        value = parser.getText();
                    }
                } else if (event == XmlPullParser.END_TAG) {
                    if ("entry".equals(parser.getName())) {
                        mDefaults.put(key, value);
                        key = null;
                        value = null;
                    }
                    tag = null;
                }
            }
        } catch (XmlPullParserException | IOException e) {
            // A malformed defaults resource throws here. Firebase's own defaults parser instead
            // logs the error and keeps the entries it has already read.
            throw new IllegalArgumentException("Bad remote config defaults resource", e);
        } finally {
            parser.close();
        }
    }

    /**
     * Each call reads the file again and returns a task that has already completed. Firebase
     * instead fetches over the network, caches the result and throttles repeated calls.
     */
    public Task<Void> fetch() {
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        String path = System.getProperty("remoteconfig.file");
        File file = path != null ? new File(path) : new File(mContext.getFilesDir(), "remote_config.properties");
        Map<String, String> fetched = new HashMap<>();
        if (file.exists()) {
            Properties properties = new Properties();
            try (InputStream in = new FileInputStream(file)) {
                properties.load(in);
            } catch (IOException e) {
                source.setException(e);
                return source.getTask();
            }
            for (String key : properties.stringPropertyNames()) {
                fetched.put(key, properties.getProperty(key));
            }
        }
        mFetched = fetched;
        source.setResult(null);
        return source.getTask();
    }

    /** Returns false when nothing was fetched since the last activation. */
    public boolean activateFetched() {
        if (mFetched == null) {
            return false;
        }
        mActive = mFetched;
        mFetched = null;
        return true;
    }

    public String getString(String key) {
        String value = getValue(key);
        return value != null ? value : "";
    }

    public boolean getBoolean(String key) {
        // Here only "true", in any letter case, gives true. Firebase also reads 1, t, yes, y and
        // on as true.
        return Boolean.parseBoolean(getValue(key));
    }

    public long getLong(String key) {
        String value = getValue(key);
        return value != null ? Long.parseLong(value.trim()) : 0L;
    }

    public double getDouble(String key) {
        String value = getValue(key);
        return value != null ? Double.parseDouble(value.trim()) : 0.0;
    }

    private String getValue(String key) {
        return mActive.containsKey(key) ? mActive.get(key) : mDefaults.get(key);
    }
}
