/**
 * Stand-in for the maker's ad service setup: no ad network is reached. It keeps the app unit id and
 * the configuration it is given and writes their values to Logcat under the tag
 * "SybefenAdsManager".
 */
package com.sybefen.ads;

import android.content.Context;
import android.util.Log;

import java.util.Arrays;

public class SybefenAdsManager {

    private static final String TAG = "SybefenAdsManager";

    private static SybefenAdsManager sInstance;

    private final String mAppUnitId;
    private AdsConfiguration mConfiguration;

    private SybefenAdsManager(String appUnitId) {
        mAppUnitId = appUnitId;
    }

    public static void init(Context context, String appUnitId) {
        sInstance = new SybefenAdsManager(appUnitId);
        Log.i(TAG, "Initialized for " + context.getPackageName() + " with app unit " + appUnitId);
    }

    public static SybefenAdsManager getInstance() {
        return sInstance;
    }

    public void setConfiguration(AdsConfiguration configuration) {
        mConfiguration = configuration;
        Log.i(TAG, "Configuration for " + mAppUnitId + ": " + configuration);
    }

    public static class AdsConfiguration {

        private boolean mAdsEnabled;
        private boolean mNativeAdsEnabled;
        private boolean mInterstitialAdsEnabled;
        private int mShowInterstitialsEvery;
        private boolean mRandomMode;
        private int mRandomMin;
        private int mRandomMax;
        private boolean mTimeProtection;
        private int mTimeProtectionSeconds;
        private String[] mTestDevices = new String[0];

        @Override
        public String toString() {
            return "ads=" + mAdsEnabled
                    + ", natives=" + mNativeAdsEnabled
                    + ", interstitials=" + mInterstitialAdsEnabled
                    + ", interstitialEvery=" + mShowInterstitialsEvery
                    + ", randomMode=" + mRandomMode + " [" + mRandomMin + ", " + mRandomMax + "]"
                    + ", timeProtection=" + mTimeProtection + " " + mTimeProtectionSeconds + "s"
                    + ", testDevices=" + Arrays.toString(mTestDevices);
        }

        public static class AdsConfigurationBuilder {

            private final AdsConfiguration mConfiguration = new AdsConfiguration();

            public AdsConfigurationBuilder(Context context) {
            }

            public AdsConfigurationBuilder enableAds(boolean enabled) {
                mConfiguration.mAdsEnabled = enabled;
                return this;
            }

            public AdsConfigurationBuilder enableNativeAds(boolean enabled) {
                mConfiguration.mNativeAdsEnabled = enabled;
                return this;
            }

            public AdsConfigurationBuilder enableInterstitialAds(boolean enabled) {
                mConfiguration.mInterstitialAdsEnabled = enabled;
                return this;
            }

            public AdsConfigurationBuilder showInterstitialsEvery(int every) {
                mConfiguration.mShowInterstitialsEvery = every;
                return this;
            }

            public AdsConfigurationBuilder enableRandomModeBetween(boolean enabled, int min, int max) {
                mConfiguration.mRandomMode = enabled;
                mConfiguration.mRandomMin = min;
                mConfiguration.mRandomMax = max;
                return this;
            }

            public AdsConfigurationBuilder enableTimeProtection(boolean enabled, int seconds) {
                mConfiguration.mTimeProtection = enabled;
                mConfiguration.mTimeProtectionSeconds = seconds;
                return this;
            }

            public AdsConfigurationBuilder addTestDevices(String[] devices) {
                mConfiguration.mTestDevices = devices;
                return this;
            }

            public AdsConfiguration build() {
                return mConfiguration;
            }
        }
    }
}
