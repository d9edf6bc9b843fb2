/*
 * Sets up crash reporting, logging and a Realm database with one starting rule, then shows the
 * ongoing notification when the app is enabled and notification access is granted. It also
 * replaces the base class's FCM setup with one that reports each received or shown message as an
 * analytics event tagged with collapse key, device language and SDK level.
 */
package com.jalvirix.wazzap.application;

import android.content.res.Resources;
import android.os.Build;
import android.support.annotation.NonNull;
import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.google.firebase.iid.FirebaseInstanceId;
import com.sybefen.fcm.SybefenFCMManager;
import com.sybefen.fcm.model.OnFcmMessage;
import com.jalvirix.wazzap.R;
import com.jalvirix.wazzap.model.realm.RealmRule;
import com.jalvirix.wazzap.model.realm.RuleMigration;
import com.jalvirix.wazzap.utils.NotificationsHandler;
import com.jalvirix.wazzap.utils.PermissionsChecker;

import java.util.concurrent.TimeUnit;

import io.fabric.sdk.android.Fabric;
import io.realm.Realm;
import io.realm.RealmConfiguration;

import timber.log.Timber;

public class AutoReplyApplication extends SybefenApplication {

	@Override
	protected void initializeSybefenFCM() {
		Timber.i("Override initialization : FCM");
		SybefenFCMManager.getInstance(this).init(new OnFcmMessage() {
			@Override
			public void onMessageReceive(String pCollapseKey) {
				logAnalyticsEvent("FCM Message Received", pCollapseKey);
			}

			@Override
			public void onNotificationShown(String pCollapseKey) {
				logAnalyticsEvent("FCM Notification Shown", pCollapseKey);
			}

			// Android N and later expose a locale list, so its first entry is used; older versions
			// only have the single locale field.
			private void logAnalyticsEvent(String pEvent, String pCollapseKey) {
				String locale;
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
					locale = Resources.getSystem().getConfiguration().getLocales().get(0).getLanguage();
				} else{
					locale = Resources.getSystem().getConfiguration().locale.getLanguage();
				}

				Answers.getInstance().logCustom(new CustomEvent(pEvent)
						.putCustomAttribute("Collapse-Key", pCollapseKey)
						.putCustomAttribute("Locale", locale)
						.putCustomAttribute("SDK Version", String.valueOf(Build.VERSION.SDK_INT)));
			}
		});
	}

	@Override
	public void onCreate() {
		// Crashlytics is started and the tree planted before super.onCreate, so the tree's
		// constructor can set the user identifier and the base class's initializer log calls reach
		// Crashlytics.
		Fabric.with(this, new Crashlytics());
		Timber.plant(new CrashlyticsTree());

		super.onCreate();

		Realm.init(this);
		// RuleMigration upgrades data stored under older schema versions; initialData runs only
		// when the Realm file is first created, inserting one default rule built partly from
		// string resources.
		Realm.setDefaultConfiguration(new RealmConfiguration.Builder().schemaVersion(1).migration(new RuleMigration()).initialData(realm -> {
			realm.copyToRealmOrUpdate(new RealmRule(1L,
					getString(R.string.default_rule_name),
					true,
					TimeUnit.HOURS.toMillis(11),
					TimeUnit.HOURS.toMillis(11),
					new byte[]{1, 2, 3, 4, 5, 6, 7},
					System.currentTimeMillis(),
					true,
					10,
					TimeUnit.MINUTES.toSeconds(10),
					getString(R.string.reply_default_phrase),
					0));
		}) .build());

		PermissionsChecker permissionsChecker = new PermissionsChecker(this);
		// Both conditions must hold, otherwise no notification is shown at startup.
		if (AppPreferencesHandler.getInstance(this).isApplicationEnabled() && permissionsChecker.isNotificationPermissionGranted()) {
			NotificationsHandler.showOnGoingNotification(this);
		}
	}

	private static class CrashlyticsTree extends Timber.Tree {

		CrashlyticsTree() {
			Crashlytics.setUserIdentifier(FirebaseInstanceId.getInstance().getId());
		}

		@Override
		protected void log(int priority, String tag, @NonNull String message, Throwable throwable) {
			// Log.DEBUG and above are forwarded, so VERBOSE messages are dropped; a throwable is
			// also recorded as a non-fatal exception.
			if (priority >= Log.DEBUG) {

				Crashlytics.log("[" + tag + "] : " + message);

				if (throwable != null) {
					Crashlytics.logException(throwable);
				}
			}
		}
	}
}
