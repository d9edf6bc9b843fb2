/*
 * Restarts the application object inside one test to check what onCreate does with files, settings
 * and preferences. The tests write inputs into the files dir or the preferences, call relaunch,
 * then read the results through Firebase Remote Config, log output, notifications or a started
 * screen. The order is fixed: an input must be in place before relaunch, because onCreate reads it
 * then.
 */
package com.jalvirix.wazzap.application;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.res.XmlResourceParser;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.widget.ListView;
import android.widget.TextView;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.jalvirix.wazzap.R;
import com.jalvirix.wazzap.activities.MainActivity;
import com.jalvirix.wazzap.activities.MoreAppsActivity;
import com.sybefen.fcm.SybefenFCMManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.xmlpull.v1.XmlPullParser.END_DOCUMENT;
import static org.xmlpull.v1.XmlPullParser.START_TAG;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /**
     * Under Robolectric this object is the test subclass, which extends AutoReplyApplication, so
     * the cast holds.
     */
    private final AutoReplyApplication app = (AutoReplyApplication) RuntimeEnvironment.getApplication();

    private void write(String fileName, String text) throws Exception {
        // The file goes into the app's private files directory with UTF-8 bytes, replacing any
        // earlier contents. The tests then relaunch so that start-up reads it.
        Files.write(new File(app.getFilesDir(), fileName).toPath(), text.getBytes("UTF-8"));
    }

    // A new launch: the application starts again and its queued callbacks run.
    private void relaunch() {
        app.onCreate();
        // onCreate posts part of its work to the main looper. Idling runs those callbacks, so
        // values fetched or logged later are in place before the assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns true as soon as one log entry under the tag contains every part, in any order. With
     * no entries it returns false; with no parts, any entry matches.
     */
    private static boolean logged(String tag, String... parts) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            boolean all = true;
            for (String part : parts) {
                all &= item.msg.contains(part);
            }
            if (all) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void remoteConfigStartsWithDefaultsThenUsesFetchedValues() throws Exception {
        FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
        XmlResourceParser defaults = app.getResources().getXml(R.xml.remote_defaults);
        String key = null;
        int keys = 0;
        // Each key element sets key, and the value element after it is checked against that key.
        // The walk therefore relies on every key coming before its value.
        for (int event = defaults.getEventType(); event != END_DOCUMENT; event = defaults.next()) {
            if (event == START_TAG && defaults.getName().equals("key")) {
                key = defaults.nextText();
            } else if (event == START_TAG && defaults.getName().equals("value")) {
                // The key is used as the failure message, so a mismatch names the default that is
                // wrong.
                assertEquals(key, defaults.nextText(), config.getString(key));
                keys++;
            }
        }
        // Requiring more than ten pairs guards against the loop silently matching nothing, for
        // example if the element names changed.
        assertTrue(keys > 10);
        // Before any file is written, the ads manager must have started with the default interval
        // of 3, and crash reporting must log its default initialization.
        assertTrue(logged("SybefenAdsManager", "interstitialEvery=3"));
        assertTrue(logged("Crashlytics", "Default initialization : Ads"));

        // The properties file overrides two defaults. After relaunch, share_link becomes the new
        // link and the ads interval becomes 7.
        write("remote_config.properties", "share_link=https://example.com/get\nads_show_interstitial_every=7\n");
        relaunch();

        assertEquals("https://example.com/get", config.getString("share_link"));
        assertTrue(logged("SybefenAdsManager", "interstitialEvery=7"));
        // shareTextUrl is called with the application context, so the chooser is recorded on the
        // application's shadow rather than on an activity's.
        MainActivity.shareTextUrl(app);
        Intent share = shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Install Auto Reply https://example.com/get", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void arrivingPushMessageLogsItsEvent() {
        // The collapse key given here must appear in the logged push event, alongside the locale
        // and SDK version that Robolectric reports.
        SybefenFCMManager.getInstance(app).onMessageArrived("promo_1");

        assertTrue(logged("Answers", "FCM Message Received", "Collapse-Key=promo_1", "Locale=en", "SDK Version=35"));
    }

    @Test
    public void ongoingNotificationAtStartNeedsAccessAndEnabledApp() {
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        AppPreferencesHandler preferences = AppPreferencesHandler.getInstance(app);
        // Case one: the app is enabled but access is not granted, so no notification 1235 appears.
        preferences.saveApplicationStatus(true);
        relaunch();
        assertNull(shadowOf(manager).getNotification(1235));

        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                "com.jalvirix.wazzap/com.jalvirix.wazzap.services.NotificationService");
        // Case two: access is granted but the app is disabled, which also gives no notification.
        preferences.saveApplicationStatus(false);
        relaunch();
        assertNull(shadowOf(manager).getNotification(1235));

        // Only with both conditions met does start-up post notification 1235, and it must carry
        // FLAG_ONGOING_EVENT.
        preferences.saveApplicationStatus(true);
        relaunch();
        Notification ongoing = shadowOf(manager).getNotification(1235);
        assertTrue((ongoing.flags & Notification.FLAG_ONGOING_EVENT) != 0);
    }

    @Test
    public void moreAppsListsTheFileAndOpensTheClickedStorePage() throws Exception {
        // Two entries, the second with an optional description. The list must show a row for each,
        // in file order.
        write("more_apps.json", "[{\"name\": \"Notes\", \"package\": \"com.example.notes\"},"
                + " {\"name\": \"Timer\", \"package\": \"com.example.timer\", \"description\": \"Counts down\"}]");
        relaunch();

        MoreAppsActivity activity = Robolectric.buildActivity(MoreAppsActivity.class,
                new Intent(app, MoreAppsActivity.class)).setup().get();
        ListView list = activity.findViewById(android.R.id.list);
        assertEquals(2, list.getChildCount());
        assertEquals("Timer", ((TextView) list.getChildAt(1).findViewById(R.id.more_app_name)).getText().toString());

        // Tapping install on the Timer row must open the store's market URI for its package and
        // log an Answers search event whose query is that package.
        list.getChildAt(1).findViewById(R.id.more_app_install).performClick();

        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Uri.parse("market://details?id=com.example.timer"), store.getData());
        assertTrue(logged("Answers", "search", "query=com.example.timer"));
    }
}
