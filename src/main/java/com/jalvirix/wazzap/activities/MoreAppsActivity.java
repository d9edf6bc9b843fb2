/*
 * Shows the more-apps list, using the base class for the fragment and its container, with a native
 * ad and Answers logging. The layout is set before super.onCreate, so layout_more_apps and the ads
 * view already exist when the base class's onCreate runs. The fragment is available only after
 * that call, which is why the listener is registered afterwards. Ads follow the activity's pause,
 * resume and destroy.
 */
package com.jalvirix.wazzap.activities;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.ContentViewEvent;
import com.crashlytics.android.answers.SearchEvent;
import com.sybefen.ads.AdManager;
import com.sybefen.generics.model.AppInfoModel;
import com.sybefen.generics.moreapps.MoreAppsActivityBase;
import com.sybefen.generics.moreapps.MoreAppsFragmentBase;
import com.sybefen.generics.moreapps.MoreAppsListener;
import com.jalvirix.wazzap.R;

public class MoreAppsActivity extends MoreAppsActivityBase implements MoreAppsListener {

    private AdManager adManager;

    @Override
    protected MoreAppsFragmentBase getMoreAppsFragment() {
        // Returns a new instance on every call.
        return new MoreAppsFragmentBase();
    }

    @Override
    protected int getFragmentContainerId() {
        // Container inside activity_more_apps_with_native that receives the fragment.
        return R.id.layout_more_apps;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_more_apps_with_native);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        super.onCreate(savedInstanceState);

        // Makes onAppClicked receive the fragment's app taps.
        getCurrentFragment().setMoreAppsListener(this);
        adManager = new AdManager.AdManagerBuilder(this)
                .enableNativeOnView(R.id.ads, R.string.NATIVE_SMALL_UNIT_ID)
                .build();

        adManager.initializeAds();
        // Colors for the refresh indicator, in the order given.
        setRefreshSchemeColors(new int[] {R.color.colorPrimaryDark, R.color.colorAccent, R.color.colorPrimary});

        Answers.getInstance().logContentView(new ContentViewEvent().putContentName("MoreApps"));
    }

    @Override
    public void onAppClicked(AppInfoModel appInfoModel) {
        // Records the tapped app's package name as a search query, so clicks can be counted per
        // app.
        Answers.getInstance().logSearch(new SearchEvent().putQuery(appInfoModel.getPackageName()));
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ads are destroyed after the base class's own teardown.
        adManager.destroyAds();
    }

    @Override
    protected void onPause() {
        super.onPause();
        adManager.pauseAds();
    }

    @Override
    protected void onResume() {
        super.onResume();
        adManager.resumeAds();
    }

}
