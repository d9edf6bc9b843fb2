/*
 * Shows a first-run intro slider unless notification access is already granted, in which case it
 * jumps straight to SplashActivity. The slides run welcome, then notification permission, then
 * explanation. Pressing done opens SplashActivity and finishes this activity, so back never
 * returns to the intro.
 */
package com.jalvirix.wazzap.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.github.paolorotolo.appintro.AppIntro2;
import com.jalvirix.wazzap.fragments.IntroExplanationFragment;
import com.jalvirix.wazzap.fragments.IntroWelcomeFragment;
import com.jalvirix.wazzap.fragments.NotificationPermissionsFragment;
import com.jalvirix.wazzap.utils.PermissionsChecker;

import timber.log.Timber;

public class AutoIntroActivity extends AppIntro2 {
    static {
        // Runs once when the class is loaded, not on each onCreate.
        Timber.tag("AutoIntroActivity");
    }

    @Override
    public void onDonePressed(Fragment currentFragment) {
        // The base class handles done first, then control moves on to SplashActivity.
        super.onDonePressed(currentFragment);
        startActivity(new Intent(AutoIntroActivity.this, SplashActivity.class));
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        PermissionsChecker checker = new PermissionsChecker(this);
        // Access was granted earlier, so the intro is skipped and no slides are added.
        if (checker.isNotificationPermissionGranted()) {
            startActivity(new Intent(AutoIntroActivity.this, SplashActivity.class));
            finish();
        } else {

            setFlowAnimation();
            // Going back between slides stays allowed, but skipping is hidden so the permission
            // slide cannot be bypassed.
            setGoBackLock(false);
            showSkipButton(false);

            addSlide(new IntroWelcomeFragment());
            if (!checker.isNotificationPermissionGranted()) {
                addSlide(new NotificationPermissionsFragment());
            }
            addSlide(new IntroExplanationFragment());

        }
    }


}
