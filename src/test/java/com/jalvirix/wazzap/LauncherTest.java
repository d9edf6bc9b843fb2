/*
 * Robolectric tests that start the app through StartApp.launch and check which activity appears:
 * with false, an AutoIntroActivity that is not finishing; with true, a SplashActivity.
 */
package com.jalvirix.wazzap;

import android.app.Activity;

import com.jalvirix.wazzap.activities.AutoIntroActivity;
import com.jalvirix.wazzap.activities.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    @Test
    public void manifestLauncherShowsIntroForNewUser() throws Exception {
        Activity shown = StartApp.launch(false);
        assertTrue(shown instanceof AutoIntroActivity);
        // isFinishing being false shows the intro has not closed itself right after starting.
        assertFalse(shown.isFinishing());
    }

    @Test
    public void returningUserIsLedToSplash() throws Exception {
        assertTrue(StartApp.launch(true) instanceof SplashActivity);
    }
}
