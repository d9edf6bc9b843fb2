/*
 * Base Application that wires up Firebase Remote Config and several library managers in a fixed
 * order inside onCreate. Subclasses can override the protected hooks, as the auto-reply
 * application does for FCM. Ads are configured twice: first from defaults and previously fetched
 * values, then again once a fresh fetch succeeds and is activated.
 */
package com.jalvirix.wazzap.application;

import android.app.Application;
import android.support.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.sybefen.ads.SybefenAdsManager;
import com.sybefen.fcm.SybefenFCMManager;
import com.sybefen.generics.moreapps.MoreAppsManager;
import com.sybefen.safeguard.SafeguardManager;
import com.jalvirix.wazzap.R;

import timber.log.Timber;

public class SybefenApplication extends Application {

	/**
	 * Static so subclasses and the fetch callback share one instance; it is null until onCreate
	 * assigns it, so any hook that reads it must run after that.
	 */
	protected static FirebaseRemoteConfig sFirebaseRemoteConfig;

	protected void initializeRemoteConfigDefaults() {
		sFirebaseRemoteConfig.setDefaults(R.xml.remote_defaults);
	}

	protected void firebaseAdsInitialization() {
		sFirebaseRemoteConfig.fetch().addOnCompleteListener(new OnCompleteListener<Void>() {
			@Override
			public void onComplete(@NonNull Task<Void> task) {
				if (task.isSuccessful()) {
					sFirebaseRemoteConfig.activateFetched();
					setUpAds();
				}
			}
		});
	}

	/**
	 * Every ad setting comes from Remote Config; long values are narrowed to int, and test device
	 * ids come from a string array resource.
	 */
	protected void setUpAds() {
		SybefenAdsManager.AdsConfiguration adsConfiguration =
				new SybefenAdsManager.AdsConfiguration
						.AdsConfigurationBuilder(this)
						.enableAds(sFirebaseRemoteConfig.getBoolean("ads_enabled"))
						.enableNativeAds(sFirebaseRemoteConfig.getBoolean("ads_natives_enabled"))
						.enableInterstitialAds(sFirebaseRemoteConfig.getBoolean("ads_interstitials_enabled"))
						.showInterstitialsEvery((int) sFirebaseRemoteConfig.getLong("ads_show_interstitial_every"))
						.enableRandomModeBetween(
								sFirebaseRemoteConfig.getBoolean("ads_interstitial_random_mode"),
								(int) sFirebaseRemoteConfig.getLong("ads_interstitial_random_min"),
								(int) sFirebaseRemoteConfig.getLong("ads_interstitial_random_max"))
						.enableTimeProtection(
								sFirebaseRemoteConfig.getBoolean("ads_time_protection_enabled"),
								(int) sFirebaseRemoteConfig.getLong("ads_time_protection_seconds"))
						.addTestDevices(getResources().getStringArray(R.array.test_devices))
						.build();

		SybefenAdsManager.getInstance().setConfiguration(adsConfiguration);
	}

	protected void initializeSybefenAds() {
		Timber.d("Default initialization : Ads");
		// setUpAds runs at once with current values, so ads are configured before the network
		// fetch completes.
		SybefenAdsManager.init(this, getString(R.string.APP_UNIT_ID));
		setUpAds();
		firebaseAdsInitialization();
	}

	protected void initializeSybefenFCM() {
		Timber.d("Default initialization : FCM");
		SybefenFCMManager.getInstance(this).init();
	}

	void initializeGenerics() {
		Timber.d("Default initialization : Generics");
		MoreAppsManager.getInstance(this).preloadJsonAndImages();
	}

	private void initializeSafeguard() {
		Timber.d("Default initialization : Safeguard");
		SafeguardManager.getInstance().init(this);
	}

	@Override
	public void onCreate() {
		super.onCreate();

		sFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
		initializeRemoteConfigDefaults();
		// Activating here applies values fetched during an earlier run, before any initializer
		// reads them.
		sFirebaseRemoteConfig.activateFetched();

		initializeSafeguard();
		initializeGenerics();
		initializeSybefenFCM();
		initializeSybefenAds();

		// This second fetch is not activated here; its values take effect at the next
		// activateFetched call.
		sFirebaseRemoteConfig.fetch();
	}
}
