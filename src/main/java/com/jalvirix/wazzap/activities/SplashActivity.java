/*
 * Entry screen with one enter button. A tap first goes through an interstitial, and MainActivity
 * opens only from that interstitial's callback. The activity is not finished, so going back from
 * MainActivity returns here.
 */
package com.jalvirix.wazzap.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import com.sybefen.ads.AdManager;
import com.jalvirix.wazzap.R;

public class SplashActivity extends AppCompatActivity {

    private AdManager adManager;
    private Button enterButton;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        adManager = new AdManager.AdManagerBuilder(this)
                .enableInterstitialsWithUnitId(R.string.INTERSTITIAL_UNIT_ID)
                .build();

        adManager.initializeAds();
        enterButton = findViewById(R.id.bt__activity_splash__enter);
        enterButton.setOnClickListener(
                (View view) -> {
                   // The ad manager gets 3.0 and true. The navigation to MainActivity runs only
                   // when it invokes the callback.
                   adManager.displayInterstitial(3.0, true, () -> {

                       Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                       startActivity(intent);
                   });

                });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the lambda, which holds this activity and the ad manager, before the ads are
        // destroyed.
        enterButton.setOnClickListener(null);
        adManager.destroyAds();
    }
}
