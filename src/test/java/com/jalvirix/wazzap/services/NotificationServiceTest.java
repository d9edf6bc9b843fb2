/*
 * Feeds fake messenger notifications straight into NotificationService and checks its replies.
 * Each reply is read back from the broadcast that the notification's RemoteInput action fires.
 * setUp grants access, moves the clock far from 0, enables the app, turns off the help link and
 * creates the service. Each test then posts notifications, moves the shadow clock and edits the
 * stored rule inside Realm transactions to choose which posts get a reply.
 */
package com.jalvirix.wazzap.services;

import android.app.Application;
import android.app.Notification;
import android.app.PendingIntent;
import android.app.RemoteInput;
import android.content.Intent;
import android.os.Bundle;
import android.os.Process;
import android.os.SystemClock;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.jalvirix.wazzap.R;
import com.jalvirix.wazzap.application.AppPreferencesHandler;
import com.jalvirix.wazzap.model.realm.RealmConversation;
import com.jalvirix.wazzap.model.realm.RealmMessage;
import com.jalvirix.wazzap.model.realm.RealmRule;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystem;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.realm.Realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// Instrumenting the service's package makes its System.currentTimeMillis() Robolectric's clock.
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.jalvirix.wazzap.services")
public class NotificationServiceTest {

    /**
     * Only notifications from this package are answered. The first test shows that a post from
     * another package gets no reply.
     */
    private static final String MESSENGER = "com.whatsapp";

    private Application app;
    private AppPreferencesHandler prefs;
    private NotificationService service;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                "com.jalvirix.wazzap/com.jalvirix.wazzap.services.NotificationService");
        // Robolectric's clock starts near 0; a new conversation's first message passes the
        // courtesy time only when "now" is far from 0, as on a device.
        SystemClock.setCurrentTimeMillis(1_700_000_000_000L);
        // The preferences singleton outlives a test: set what the service reads.
        prefs = AppPreferencesHandler.getInstance(app);
        prefs.saveApplicationStatus(true);
        // The help link is turned off here so replies contain only the rule's text. The styling
        // test turns it back on.
        prefs.setHelpUsLinkEnabled(false);
        service = Robolectric.buildService(NotificationService.class).create().get();
    }

    /** Posts a messenger notification whose reply action sends a broadcast; a group's action sits on the wearable extender. */
    private void post(String pkg, String name, String text, boolean group) {
        // The reply action fires a broadcast. That is why sent answers are read from the
        // application's recorded broadcasts, not from started activities.
        PendingIntent intent = PendingIntent.getBroadcast(app, 0, new Intent("reply"), PendingIntent.FLAG_MUTABLE);
        Notification.Action reply = new Notification.Action.Builder(null, "Reply", intent)
                .addRemoteInput(new RemoteInput.Builder("text").build()).build();
        Notification.Builder builder = new Notification.Builder(app, "chat")
                .setContentTitle(name).setContentText(text);
        if (group) {
            Bundle extras = new Bundle();
            extras.putBoolean(Notification.EXTRA_IS_GROUP_CONVERSATION, true);
            // A group conversation is marked by the extras flag, and its reply action sits only on
            // the wearable extender, so the service has to look there to answer a group.
            builder.addExtras(extras).extend(new Notification.WearableExtender().addAction(reply));
        } else {
            builder.addAction(reply);
        }
        // The post time comes from the shadow clock, so advancing that clock spaces the posts
        // apart as real time would.
        service.onNotificationPosted(new StatusBarNotification(pkg, pkg, 1, null, 0, 0, builder.build(),
                Process.myUserHandle(), null, ShadowSystem.currentTimeMillis()));
    }

    private List<Intent> sent() {
        return shadowOf(app).getBroadcastIntents();
    }

    private String reply(int i) {
        // This reads the text the service put under the remote input key "text" in the i-th
        // broadcast. It throws if fewer than i+1 replies were sent.
        return RemoteInput.getResultsFromIntent(sent().get(i)).getCharSequence("text").toString();
    }

    private RealmRule rule(Realm realm) {
        // Only the seeded rule exists, so the first match is that rule.
        return realm.where(RealmRule.class).findFirst();
    }

    @Test
    public void repliesToContactThroughRemoteInputAndStoresConversation() {
        // A post from another package gets no reply, and neither does a messenger post while the
        // app is disabled, so nothing is sent.
        post("com.other", "Ann", "hi", false);
        prefs.saveApplicationStatus(false);
        post(MESSENGER, "Ann", "hi", false);
        assertEquals(0, sent().size());

        prefs.saveApplicationStatus(true);
        post(MESSENGER, "Ann", "hi", false);

        assertEquals(1, sent().size());
        // Without edits, the reply is the seeded default phrase. The contact is stored as a
        // non-group conversation together with its message.
        assertEquals(app.getString(R.string.reply_default_phrase), reply(0));
        try (Realm realm = Realm.getDefaultInstance()) {
            RealmConversation ann = realm.where(RealmConversation.class)
                    .equalTo("mConversationName", "Ann").findFirst();
            assertFalse(ann.isGroup());
            assertEquals(1, realm.where(RealmMessage.class).equalTo("mText", "hi").findAll().size());
        }
    }

    @Test
    public void contactWaitsCourtesyTimeAndRepeatsGetNoReply() {
        post(MESSENGER, "Ann", "hi", false);
        ShadowSystemClock.advanceBy(Duration.ofMinutes(1));
        post(MESSENGER, "Ann", "again", false); // within the 10 minutes
        ShadowSystemClock.advanceBy(Duration.ofMinutes(11));
        post(MESSENGER, "Ann", "again", false); // same text
        // Over the three posts only the first is answered. One minute is inside the 10-minute
        // courtesy time, and the repeated text is refused even after 12 minutes.
        assertEquals(1, sent().size());

        post(MESSENGER, "Ann", "new", false);   // 11 minutes after the first "again"
        assertEquals(2, sent().size());
    }

    @Test
    public void groupGetsReplyOnlyWhileRuleAllowsGroups() {
        post(MESSENGER, "Team", "hi", true);
        try (Realm realm = Realm.getDefaultInstance()) {
            // The first group post was answered while groups were allowed. After disabling them,
            // one minute passes the 10 s group courtesy time, so only the rule can block the
            // second post.
            realm.executeTransaction(r -> rule(r).setEnabledForGroups(false));
            ShadowSystemClock.advanceBy(Duration.ofMinutes(1));
            post(MESSENGER, "Team", "more", true);

            assertEquals(1, sent().size());
            assertTrue(realm.where(RealmConversation.class)
                    .equalTo("mConversationName", "Team").findFirst().isGroup());
        }
    }

    @Test
    public void repliesOnlyInsideRuleHoursOnEnabledDays() {
        long now = Calendar.getInstance().getTimeInMillis();
        int today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        // This collects the six weekday numbers from Sunday (1) to Saturday (7) except today. i
        // advances only on kept days, so the array fills exactly.
        byte[] otherDays = new byte[6];
        for (int day = Calendar.SUNDAY, i = 0; day <= Calendar.SATURDAY; day++) {
            if (day != today) otherDays[i++] = (byte) day;
        }
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(r -> {
                rule(r).setStartTime(now + TimeUnit.HOURS.toMillis(2));
                rule(r).setFinishTime(now + TimeUnit.HOURS.toMillis(4));
            });
            // The window opens two hours from now, so Ann gets no reply.
            post(MESSENGER, "Ann", "hi", false);
            realm.executeTransaction(r -> {
                rule(r).setStartTime(now - TimeUnit.HOURS.toMillis(2));
                // Now the window spans now minus 2 h to now plus 4 h and contains now, but today
                // is disabled, so Bob gets no reply either.
                rule(r).setDaysEnabled(otherDays);
            });
            post(MESSENGER, "Bob", "hi", false);
            assertEquals(0, sent().size());

            realm.executeTransaction(r -> rule(r).setDaysEnabled(new byte[]{1, 2, 3, 4, 5, 6, 7}));
            // With all seven days enabled, Cid is answered. A new name per step keeps the courtesy
            // time from blocking any post.
            post(MESSENGER, "Cid", "hi", false);
            assertEquals(1, sent().size());
        }
    }

    @Test
    public void replyIsStyledAndFollowedByLink() {
        prefs.setHelpUsLinkEnabled(true);
        // The link comes from the Remote Config defaults and must not be empty, or the expected
        // reply would not show that the link was added.
        String link = FirebaseRemoteConfig.getInstance().getString("reply_link");
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(r -> {
                rule(r).setReplyText("hi");
                rule(r).setReplyStyle(3);
            });
        }
        post(MESSENGER, "Ann", "hello", false);

        String nl = System.getProperty("line.separator");
        assertFalse(link.isEmpty());
        // Style 3 wraps the text in both italic and bold markers. A blank line, the italic credit
        // with the bold app name, a line break and the link follow, joined by the platform line
        // separator.
        assertEquals("_*hi*_" + nl + nl + "_" + app.getString(R.string.reply_provided_by)
                + "_ *" + app.getString(R.string.app_name) + "*" + nl + link, reply(0));
    }
}
