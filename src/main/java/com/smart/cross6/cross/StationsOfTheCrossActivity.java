/*
 * Hosts the stations as tabbed pages: a ViewPager filled by StationPagerAdapter and linked to a
 * TabLayout, with a toolbar, a floating button and an interstitial ad that may appear when back is
 * pressed. loadInterstitialAd stores a loaded ad in interstitialAd and hooks a StationsAdCallback
 * onto it, which reloads after each showing. onBackPressed shows that ad at most once every 30
 * seconds and otherwise navigates back normally.
 */
package com.smart.cross6.cross;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.MobileAds;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.smart.cross6.R;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

import androidx.appcompat.app.AppCompatActivity;

import stations.MainActivityAction;
import stations.StationPagerAdapter;
import stations.ThanksClickListener;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class StationsOfTheCrossActivity extends AppCompatActivity {

    public ViewPager viewPager;
    /**
     * Null until a load succeeds, after a failed load and after onDestroy; null means back works
     * normally.
     */
    public InterstitialAd interstitialAd;
    /**
     * Milliseconds of the last back-press ad; 0 lets the first loaded ad show on the first back
     * press.
     */
    public long lastAdTime = 0;

    public static final int INITIAL_VALUE = 0;

    public final void loadInterstitialAd() {
        String adUnitId = getResources().getString(R.string.admob_interstitial_id);
        // The result arrives asynchronously; on failure the field is set to null, so onBackPressed
        // falls back to normal back navigation.
        InterstitialAd.load(this, adUnitId, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                interstitialAd = ad;
                interstitialAd.setFullScreenContentCallback(new StationsAdCallback(StationsOfTheCrossActivity.this));
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                interstitialAd = null;
            }
        });
    }

    @Override
    public final void onBackPressed() {
        long interval = 30000;
        long currentTime = System.currentTimeMillis();
        // Example: lastAdTime 50000 and back at 70000 gives 20000, below 30000, so the activity
        // just goes back.
        if (interstitialAd != null && (currentTime - lastAdTime) >= interval) {
            // The back press is used up by the ad, so leaving needs another press.
            interstitialAd.show(this);
            lastAdTime = currentTime;
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stations_of_the_cross);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setTitle("Way Of The Cross");

        // Google Ads
        MobileAds.initialize(this, new MainActivityAction(this, 1));

        FloatingActionButton fab = findViewById(R.id.fab);
        fab.setOnClickListener(new ThanksClickListener(1));

        viewPager = findViewById(R.id.viewPager);

        StationPagerAdapter stationPagerAdapter =
                new StationPagerAdapter(this, getSupportFragmentManager());
        viewPager.setAdapter(stationPagerAdapter);

        TabLayout tabLayout = findViewById(R.id.tabs);
        // setupWithViewPager builds one tab per adapter page, labelled with the adapter's page
        // titles.
        tabLayout.setupWithViewPager(viewPager);

        OverScrollDecoratorHelper.setUpOverScroll(viewPager);
    }

    @Override
    public final void onDestroy() {
        // Only the ad reference is released here.
        interstitialAd = null;
        super.onDestroy();
    }
}
