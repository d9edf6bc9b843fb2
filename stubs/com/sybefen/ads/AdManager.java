/**
 * Stand-in for the maker's ad service on one screen: no ad is loaded or shown. An interstitial
 * request runs its callback at once, as the real service does once its ad is closed or skipped.
 */
package com.sybefen.ads;

import android.app.Activity;

public class AdManager {

    /**
     * Runs when the interstitial is over, or at once when none is shown.
     */
    public interface InterstitialCallback {
        void onInterstitialFinished();
    }

    private AdManager() {
    }

    public void initializeAds() {
    }

    public void pauseAds() {
    }

    public void resumeAds() {
    }

    public void destroyAds() {
    }

    /**
     * @param points   weight of the action in the real service's count toward the next interstitial
     * @param critical whether the action is one the user asked for and must go on after the ad
     */
    public void displayInterstitial(double points, boolean critical, InterstitialCallback callback) {
        callback.onInterstitialFinished();
    }

    public static class AdManagerBuilder {

        public AdManagerBuilder(Activity activity) {
        }

        public AdManagerBuilder enableInterstitialsWithUnitId(int unitIdRes) {
            return this;
        }

        public AdManagerBuilder enableNativeOnView(int viewId, int unitIdRes) {
            return this;
        }

        public AdManager build() {
            return new AdManager();
        }
    }
}
