/*
 * Runs the stations screen with interstitial ads. onCreate initializes the ads SDK and sets up the
 * toolbar, a floating action button and a ViewPager whose pages come from StationsPagerAdapter,
 * with tabs mirroring them. loadInterstitialAd fills the interstitialAd field asynchronously, and
 * the field is cleared on load failure and in onDestroy. onBackPressed reads that field and
 * lastAdShownTime: it shows the ad at most once per 30 seconds and otherwise performs the normal
 * back action.
 */
package com.smart.cross6.cross;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.smart.cross6.R;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

import stations.MainActivityAction;
import stations.StationsPagerAdapter;
import stations.ThanksClickListener;

public class AssisiMainActivity extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;

    public ViewPager pager;

    public InterstitialAd interstitialAd;

    /**
     * Starting at zero lets the first back press with a loaded ad pass the 30-second check, since
     * current epoch milliseconds far exceed 30000.
     */
    public long lastAdShownTime = 0;

    public final void loadInterstitialAd() {
        String adUnitId = getResources().getString(R.string.admob_interstitial_id);
        AdRequest adRequest = new AdRequest.Builder().build();
        // The load finishes later through this callback, so interstitialAd keeps its previous
        // value until onAdLoaded or onAdFailedToLoad runs.
        InterstitialAd.load(this, adUnitId, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                interstitialAd = null;
            }

            @Override
            public void onAdLoaded(InterstitialAd Ad) {
                interstitialAd = Ad;
                // The loaded ad reports its full-screen events to an AssisiAdCallback that holds
                // this activity.
                interstitialAd.setFullScreenContentCallback(new com.smart.cross6.cross.AssisiAdCallback(AssisiMainActivity.this));
            }
        });
    }

    @Override
    public final void onBackPressed() {
        long currentTime = System.currentTimeMillis();
        long adShowInterval = 30000;

        // Example: after an ad shown at t=1,000,000 ms, presses before t=1,030,000, or presses
        // with no ad loaded, go back normally. Showing the ad consumes the press, so the activity
        // stays open.
        if (interstitialAd != null && currentTime - lastAdShownTime >= adShowInterval) {
            // Show the interstitial ad only if it's been at least 30 seconds since the last show
            interstitialAd.show(this);
            lastAdShownTime = currentTime;
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stations_of_the_cross);

        MobileAds.initialize(this, new MainActivityAction(this, DEFAULT_VALUE));

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setTitle("Way Of The Cross");

        FloatingActionButton fab = findViewById(R.id.fab);
        fab.setOnClickListener(new ThanksClickListener(DEFAULT_VALUE));

        pager = findViewById(R.id.viewPager);
        StationsPagerAdapter pagerAdapter = new StationsPagerAdapter(this, getSupportFragmentManager());
        pager.setAdapter(pagerAdapter);

        TabLayout tabLayout = findViewById(R.id.tabs);
        // setupWithViewPager builds the tabs from the adapter's page titles and keeps tab and page
        // selection in step.
        tabLayout.setupWithViewPager(pager);

        OverScrollDecoratorHelper.setUpOverScroll(pager);

    }

    @Override
    public final void onDestroy() {
        interstitialAd = null;
        super.onDestroy();
    }
}
