/*
 * Shows one psalm's title and text from Intent extras, lets the user mark it completed, and runs
 * banner and interstitial ads. The completed state is read from the same "com.smart.cross6"
 * preferences under "psalm_" plus the position extra, and the button's click handling goes to
 * ProgressClickListener. An interstitial is fetched asynchronously by loadInterstitialAd, stored
 * in interstitialAd, and shown from onBackPressed at most once per 30 seconds;
 * InterstitialReloadCallback calls loadInterstitialAd again after each dismissal or failed show.
 */
package com.smart.cross6.psalm;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.MobileAds;
import com.smart.cross6.R;

import androidx.appcompat.app.AppCompatActivity;

import app.data.ProgressClickListener;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

import java.util.Objects;

import stations.MarianOrPsalmAction;


public class PsalmDetailActivity extends AppCompatActivity {
    public static final int defaultPosition = 0;
    public AdView adView;
    public InterstitialAd interstitialAd;
    /**
     * 0 means no ad shown yet, so the 30-second check in onBackPressed passes on the first back
     * press once an ad has loaded.
     */
    public long lastAdShownTime = 0L;

    /**
     * Loading is asynchronous. interstitialAd stays at its previous value until a callback runs,
     * then holds the new ad or null on failure, so onBackPressed falls back to normal navigation
     * while nothing is loaded.
     */
    public final void loadInterstitialAd() {
        String adUnitId = getResources().getString(R.string.admob_interstitial_id);
        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        InterstitialAd.load(this, adUnitId, requestBuilder.build(), new InterstitialAdLoadCallback() {
            @Override
            public final void onAdLoaded(InterstitialAd ad) {
                PsalmDetailActivity.this.interstitialAd = ad;
                // Reload the next interstitial once this one has been shown
                ad.setFullScreenContentCallback(new InterstitialReloadCallback(PsalmDetailActivity.this));
            }

            @Override
            public final void onAdFailedToLoad(LoadAdError loadAdError) {
                PsalmDetailActivity.this.interstitialAd = null;
            }
        });
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_psalm_detail);

        ScrollView scrollView = findViewById(R.id.psalmLayout);
        OverScrollDecoratorHelper.setUpOverScroll(scrollView);

        adView = findViewById(R.id.adView);
        // Without the banner view the screen closes early, before ads, text or the button are set
        // up, and shows a short error toast.
        if (adView == null) {
            Toast.makeText(this, "Error: AdView is not available", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        MobileAds.initialize(
                PsalmDetailActivity.this,
                new MarianOrPsalmAction(this, 1)
        );

        String title = getIntent().getStringExtra("title");
        String content = getIntent().getStringExtra("content");
        // -1 marks a missing position. The preference key then becomes "psalm_-1", which reads as
        // not completed.
        int position = getIntent().getIntExtra("position", -1);

        TextView titleTextView = findViewById(R.id.titleTextView);
        TextView contentTextView = findViewById(R.id.contentTextView);

        if (title != null) {
            titleTextView.setText(title);
        } else {
            titleTextView.setText("No Title Provided");
        }

        if (content != null) {
            contentTextView.setText(content);
        } else {
            contentTextView.setText("No Content Available");
        }

        // Check if the psalm is marked as completed
        SharedPreferences sharedPreferences = getSharedPreferences("com.smart.cross6", MODE_PRIVATE);
        // Example: position 5 reads "psalm_5", the same key PsalmActivity uses for list index 5.
        boolean isCompleted = sharedPreferences.getBoolean("psalm_" + position, false);

        Button markAsCompletedButton = findViewById(R.id.btn_mark_completed);

        // If already completed, show "Completed" and disable the button
        if (isCompleted) {
            markAsCompletedButton.setText("Completed");
            markAsCompletedButton.setEnabled(false);
        } else {
            markAsCompletedButton.setText("Mark as Completed");
            markAsCompletedButton.setEnabled(true);
        }

        markAsCompletedButton.setOnClickListener(new ProgressClickListener(PsalmDetailActivity.this, position, markAsCompletedButton));
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        Objects.requireNonNull(actionBar);
        actionBar.setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.nav2);
    }

    @Override
    public final void onBackPressed() {
        long currentTime = System.currentTimeMillis();

        // Show the interstitial at most once every 30 seconds
        if (interstitialAd != null && (currentTime - lastAdShownTime) >= 30000) {
            interstitialAd.show(PsalmDetailActivity.this);
            lastAdShownTime = currentTime;
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Drops the reference so the ad object is not kept by this destroyed activity.
        interstitialAd = null;

        if (adView != null) {
            adView.destroy();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (adView != null) {
            adView.pause();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }
}
