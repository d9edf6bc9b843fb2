/*
 * Main screen with a fragment container, a bottom navigation bar, a toolbar switch and ads. The
 * container starts with a NewRuleFragment paired with a NewRulePresenter, and the navigation swaps
 * it with a MoreAppsFragmentBase. Fragments are tagged with their class's simple name so each tab
 * can find and reuse an instance already added. The switch mirrors the saved enabled flag: a
 * change is saved, and the ongoing notification shown or removed, inside an interstitial callback.
 * The AdManager built at the end of creation is paused, resumed and destroyed with the activity.
 */
package com.jalvirix.wazzap.activities;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomNavigationView;
import android.support.v7.widget.SwitchCompat;
import android.view.HapticFeedbackConstants;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.InviteEvent;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.sybefen.ads.AdManager;
import com.sybefen.generics.apprater.AppRater;
import com.sybefen.generics.moreapps.MoreAppsFragmentBase;
import com.sybefen.safeguard.SafeguardedActivity;
import com.jalvirix.wazzap.R;
import com.jalvirix.wazzap.application.AppPreferencesHandler;
import com.jalvirix.wazzap.application.RemoteConstants;
import com.jalvirix.wazzap.contracts.NewRuleContract;
import com.jalvirix.wazzap.databinding.ActivityMainBinding;
import com.jalvirix.wazzap.fragments.NewRuleFragment;
import com.jalvirix.wazzap.presenters.NewRulePresenter;
import com.jalvirix.wazzap.utils.NotificationsHandler;

public class MainActivity extends SafeguardedActivity {

    public static final String EXTRA_RULE_ID = "EXTRA_RULE_ID";

    private ActivityMainBinding binding;
    /**
     * Assigned only at the end of onCreateSafeguarded; onPause, onResume, onDestroySafeguarded and
     * the switch listener all call it and rely on that assignment having happened.
     */
    private AdManager adManager;

    /**
     * Static so any Context can start a share. With install string A, app name B and remote link
     * L, the shared text is "A B L" and the subject is B.
     */
    public static void shareTextUrl(Context ctx) {
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        String link = remoteConfig.getString(RemoteConstants.SHARE_LINK);

        String message = String.format("%s %s %s",
                ctx.getResources().getString(R.string.install),
                ctx.getResources().getString(R.string.app_name),
                link);
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_SUBJECT, ctx.getResources().getString(R.string.app_name));
        share.putExtra(Intent.EXTRA_TEXT, message);

        // The chooser makes the user pick a target app each time instead of reusing a default.
        ctx.startActivity(Intent.createChooser(share, ctx.getResources().getString(R.string.share_chooser)));

        // Logged when the chooser is started, whether or not the user actually shares.
        Answers.getInstance().logInvite(new InviteEvent().putMethod("AppShare"));

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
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

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        boolean result;

        switch (id) {
            case R.id.action_main_share:
                shareTextUrl(MainActivity.this);
                result = true;
                break;

            case R.id.action_main_rate:
                AppRater.rateNow(MainActivity.this);
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;

        }

        return result;
    }

    @Override
    protected void onCreateSafeguarded(@Nullable Bundle savedInstanceState) {

        final FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();

        // Inflates the layout and sets it as content in one step. setHandler exposes this activity
        // to the layout's expressions.
        binding = DataBindingUtil.setContentView(this, R.layout.activity__main);

        binding.setHandler(this);
        setSupportActionBar(binding.toolbar);

        // The bar does not save its own state, so after recreation the selection is not restored
        // by the view itself.
        binding.navigation.setSaveEnabled(false);
        binding.navigation.setOnNavigationItemSelectedListener(
                new BottomNavigationView.OnNavigationItemSelectedListener() {
                    @Override
                    public boolean onNavigationItemSelected(@NonNull MenuItem item) {

                        Fragment currentFragment = null;
                        FragmentManager fragmentManager = getFragmentManager();

                        switch (item.getItemId()) {
                            case R.id.navigation_home:

                                // The tag matches the one passed to replace below, so switching
                                // back to home reuses the fragment already added instead of
                                // building a new one.
                                if (fragmentManager.findFragmentByTag(NewRuleFragment.class.getSimpleName()) != null) {
                                    currentFragment = fragmentManager.findFragmentByTag(NewRuleFragment.class.getSimpleName());
                                } else {
                                    // A new fragment needs its presenter. Both get 1, the same
                                    // value used for the initial fragment further down.
                                    currentFragment = NewRuleFragment.newInstance(1);
                                    new NewRulePresenter(1, (NewRuleContract.View) currentFragment);
                                }

                                break;

                            case R.id.navigation_apps:
                                if (fragmentManager.findFragmentByTag(MoreAppsFragmentBase.class.getSimpleName()) != null) {
                                    currentFragment = fragmentManager.findFragmentByTag(MoreAppsFragmentBase.class.getSimpleName());
                                } else {
                                    currentFragment = new MoreAppsFragmentBase();
                                }

                                break;
                        }


                        FragmentTransaction transaction = getFragmentManager().beginTransaction();
                        // Replace removes whatever the container holds. The tag is the fragment's
                        // simple class name, which is what the lookups above search for.
                        transaction.replace(R.id.framelayout__activity_main__fragment_container,
                                currentFragment,
                                currentFragment.getClass().getSimpleName());
                        transaction.commit();

                        return true;
                    }
                }

        );

        // Create the new rule fragment and the presenter
        final NewRuleFragment fragment = NewRuleFragment.newInstance(1);
        new NewRulePresenter(1, fragment);

        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.replace(R.id.framelayout__activity_main__fragment_container,
                fragment,
                NewRuleFragment.class.getSimpleName());
        transaction.commit();


        SwitchCompat switchMainEnableAutoReply = binding.switchMainEnableAutoReply;

        // Brings the ongoing notification in line with the saved status at startup.
        if (AppPreferencesHandler.getInstance(MainActivity.this).isApplicationEnabled()) {
            NotificationsHandler.showOnGoingNotification(this);
        } else {
            NotificationsHandler.removeOnGoingNotification(this);
        }

        // Set before the listener is attached, so loading the saved state does not count as a user
        // change and triggers no interstitial.
        switchMainEnableAutoReply.setChecked(AppPreferencesHandler
                .getInstance(MainActivity.this)
                .isApplicationEnabled());

        switchMainEnableAutoReply.setHapticFeedbackEnabled(true);

        // set the checked listener when the state has been changed
        switchMainEnableAutoReply.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // Saving the flag and updating the notification happen only in the callback given
                // to displayInterstitial. The remote config value and true are passed to the ad
                // manager as they are.
                adManager.displayInterstitial(remoteConfig.getDouble("ads_critical_action_points"),
                        true, () -> {
                            AppPreferencesHandler.getInstance(MainActivity.this)
                                    .saveApplicationStatus(isChecked);
                            if (isChecked) {
                                NotificationsHandler.showOnGoingNotification(MainActivity.this);
                            } else {
                                NotificationsHandler.removeOnGoingNotification(MainActivity.this);
                            }
                        });
            }
        });

        // Only adds tap feedback. The state change itself is handled by the checked listener.
        switchMainEnableAutoReply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP);
            }
        });

        // Interstitials back the switch action, and a small native ad fills nativeContainer.
        adManager = new AdManager.AdManagerBuilder(this)
                .enableInterstitialsWithUnitId(R.string.INTERSTITIAL_UNIT_ID)
                .enableNativeOnView(R.id.framelayout_main_nativeContainer, R.string.NATIVE_SMALL_UNIT_ID)
                .build();
        adManager.initializeAds();
        AppRater.app_launched(this);

    }

    @Override
    protected void onDestroySafeguarded() {
        // Releases the ad views and resources tied to this activity.
        adManager.destroyAds();
    }
}
