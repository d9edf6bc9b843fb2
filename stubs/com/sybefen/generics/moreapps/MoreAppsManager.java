/**
 * Stand-in for the maker's more-apps list, whose server can't be had: the list is read from a
 * local JSON file, named by the system property "moreapps.file", else files/more_apps.json in the
 * app's files folder. The file holds an array of {"name", "package", "description"} objects; with
 * no file there are no apps. No icons are loaded.
 */
package com.sybefen.generics.moreapps;

import android.content.Context;
import android.util.Log;

import com.sybefen.generics.model.AppInfoModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class MoreAppsManager {

    private static MoreAppsManager sInstance;

    private final Context mContext;
    private List<AppInfoModel> mApps = new ArrayList<>();

    private MoreAppsManager(Context context) {
        mContext = context;
    }

    public static MoreAppsManager getInstance(Context context) {
        Context appContext = context.getApplicationContext();
        if (sInstance == null || sInstance.mContext != appContext) {
            sInstance = new MoreAppsManager(appContext);
        }
        return sInstance;
    }

    public void preloadJsonAndImages() {
        String path = System.getProperty("moreapps.file");
        File file = path != null ? new File(path) : new File(mContext.getFilesDir(), "more_apps.json");
        List<AppInfoModel> apps = new ArrayList<>();
        if (file.exists()) {
            try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
                StringBuilder json = new StringBuilder();
                for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                    json.append(line).append('\n');
                }
                JSONArray array = new JSONArray(json.toString());
                for (int i = 0; i < array.length(); i++) {
                    JSONObject app = array.getJSONObject(i);
                    apps.add(new AppInfoModel(app.getString("name"), app.getString("package"),
                            app.optString("description")));
                }
            } catch (IOException | JSONException e) {
                Log.e("MoreAppsManager", "Can't read the apps list " + file, e);
                apps.clear();
            }
        }
        mApps = apps;
    }

    public List<AppInfoModel> getApps() {
        return mApps;
    }
}
