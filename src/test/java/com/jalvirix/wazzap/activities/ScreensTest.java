/*
 * Drives the intro, splash and main screens through real clicks under Robolectric. Each test
 * checks only the outward effects: the pager position, toasts, started intents, stored
 * preferences, posted notifications and the fragment in the container. Every test builds its
 * activity with setup(), so each screen is created, started and resumed before any click.
 */
package com.jalvirix.wazzap.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.support.design.widget.BottomNavigationView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;

import com.jalvirix.wazzap.R;
import com.jalvirix.wazzap.application.AppPreferencesHandler;
import com.jalvirix.wazzap.fragments.IntroWelcomeFragment;
import com.jalvirix.wazzap.fragments.NewRuleFragment;
import com.sybefen.generics.moreapps.MoreAppsFragmentBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * This writes the same secure setting the launcher helper writes, but with the package and
     * service class spelled out, so the app's access check reads the service as enabled.
     */
    private void grantNotificationAccess() {
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                "com.jalvirix.wazzap/com.jalvirix.wazzap.services.NotificationService");
    }

    /**
     * This removes the next started intent, so a second call returns the one after it. It throws
     * if nothing was started or if the intent has no component.
     */
    private static String nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void introHoldsOnTheAccessSlideUntilAccessIsGranted() {
        ActivityController<AutoIntroActivity> controller = Robolectric.buildActivity(AutoIntroActivity.class).setup();
        AutoIntroActivity intro = controller.get();
        View next = intro.findViewById(R.id.next);
        // The intro opens on the welcome slide at pager index 0.
        assertTrue(intro.getSlides().get(intro.getPager().getCurrentItem()) instanceof IntroWelcomeFragment);

        // The first click moves to the access slide, index 1. The second click is refused because
        // access is not yet granted, so the pager stays at 1 and a toast explains why.
        next.performClick();
        next.performClick();
        assertEquals(1, intro.getPager().getCurrentItem());
        assertEquals(app.getString(R.string.intro_notification_perm_not_granted), ShadowToast.getTextOfLatestToast());

        View slide = intro.getSlides().get(1).getView();
        // The grant button does not change the setting itself. It only opens the system
        // notification-listener settings screen, which the next assertion checks by the intent's
        // action.
        slide.findViewById(R.id.btGrantReadNotifications).performClick();
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS,
                shadowOf(intro).getNextStartedActivity().getAction());

        grantNotificationAccess();
        // The slide re-checks access only on resume, so pause and resume stand in for the user
        // returning from settings. Without that step the overlay would stay visible.
        controller.pause().resume();
        assertEquals(View.GONE, slide.findViewById(R.id.overlayGrantStuff).getVisibility());
        assertEquals(View.VISIBLE, slide.findViewById(R.id.tvAlreadyGranted).getVisibility());
        // With access granted, the same Next button now moves on to index 2.
        next.performClick();
        assertEquals(2, intro.getPager().getCurrentItem());

        // Done both starts the splash screen and finishes the intro, so the intro is not shown
        // again on back.
        intro.findViewById(R.id.done).performClick();
        assertEquals(SplashActivity.class.getName(), nextStarted(intro));
        assertTrue(intro.isFinishing());
    }

    @Test
    public void splashEnterOpensTheMainScreen() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        splash.findViewById(R.id.bt__activity_splash__enter).performClick();
        assertEquals(MainActivity.class.getName(), nextStarted(splash));
    }

    @Test
    public void switchStoresTheStateAndTogglesTheOngoingNotification() {
        AppPreferencesHandler preferences = AppPreferencesHandler.getInstance(app);
        // The stored status is set before the screen is built, because the switch takes its
        // initial checked state from it on creation.
        preferences.saveApplicationStatus(true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SwitchCompat toggle = main.findViewById(R.id.switchMainEnableAutoReply);
        ShadowNotificationManager notifications =
                shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
        assertTrue(toggle.isChecked());

        // One click both stores the new state and removes the ongoing notification with id 1235.
        // The second click restores both the state and the notification.
        toggle.performClick();
        assertFalse(preferences.isApplicationEnabled());
        assertNull(notifications.getNotification(1235));

        toggle.performClick();
        assertTrue(preferences.isApplicationEnabled());
        assertNotNull(notifications.getNotification(1235));
    }

    @Test
    public void shareOffersTheInstallTextWithTheLink() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The share action does not start the share intent directly. It wraps that intent in a
        // chooser, whose EXTRA_INTENT carries the text.
        shadowOf(main).clickMenuItem(R.id.action_main_share);

        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Install Auto Reply https://play.google.com/store/apps/details?id=com.jalvirix.wazzap",
                share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void tabsSwapTheRuleEditorAndTheMoreAppsList() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        BottomNavigationView tabs = main.findViewById(R.id.navigation);

        // setSelectedItemId runs the selection listener as a tap would, which replaces the
        // fragment in the container.
        tabs.setSelectedItemId(R.id.navigation_apps);
        assertTrue(shownFragment(main) instanceof MoreAppsFragmentBase);

        tabs.setSelectedItemId(R.id.navigation_home);
        assertTrue(shownFragment(main) instanceof NewRuleFragment);
    }

    private static android.app.Fragment shownFragment(MainActivity main) {
        // Fragment transactions are committed asynchronously. Running the pending ones first makes
        // the lookup see the fragment the last tab put in place, not the previous one.
        main.getFragmentManager().executePendingTransactions();
        return main.getFragmentManager().findFragmentById(R.id.framelayout__activity_main__fragment_container);
    }
}
