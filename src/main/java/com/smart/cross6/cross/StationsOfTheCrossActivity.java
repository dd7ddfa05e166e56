package com.smart.cross6.cross;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.MobileAds;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.smart.cross6.R;

import g.f_2;

import stations.MainActivityAction;
import stations.StationPagerAdapter;
import stations.ThanksClickListener;

import y3.j_2;

/**
 * Tabbed station pages in a ViewPager. A back press may show a loaded interstitial, at most once
 * every 30 seconds.
 */
public class StationsOfTheCrossActivity extends f_2 {

    public ViewPager viewPager;
    public k4.a_2 interstitialAd;
    public long lastAdTime = 0;

    public static final int INITIAL_VALUE = 0;

    public final void loadInterstitialAd() {
        String adUnitId = getResources().getString(R.string.admob_interstitial_id);
        // On success this attaches a StationsAdCallback, whose f() calls this method again. On
        // failure the field is nulled, so back presses go back normally.
        k4.a_2.b(this, adUnitId, new y3.f_2(new y3.f_2.a_2()), new k4.b_2() {
            @Override
            public void d(Object ad) {
                interstitialAd = (k4.a_2) ad;
                interstitialAd.c(new StationsAdCallback(StationsOfTheCrossActivity.this));
            }

            @Override
            public void c(j_2 error) {
                interstitialAd = null;
            }
        });
    }

    @Override
    public final void onBackPressed() {
        // lastAdTime starts at 0, so the first loaded ad always shows. After that, a press 20000
        // ms after the last ad is below 30000 and goes back normally.
        long interval = 30000;
        long currentTime = System.currentTimeMillis();
        if (interstitialAd != null && (currentTime - lastAdTime) >= interval) {
            interstitialAd.e(this);
            // The stamp is set only when an ad is actually shown.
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
        P(toolbar);
        setTitle("Way Of The Cross");

        // Google Ads
        MobileAds.a(this, new MainActivityAction(this, 1));

        FloatingActionButton fab = findViewById(R.id.fab);
        fab.setOnClickListener(new ThanksClickListener(1));

        viewPager = findViewById(R.id.viewPager);

        StationPagerAdapter stationPagerAdapter =
                new StationPagerAdapter(this, K());
        viewPager.setAdapter(stationPagerAdapter);

        TabLayout tabLayout = findViewById(R.id.tabs);
        // The tabs take their pages from the adapter set just above.
        tabLayout.setupWithViewPager(viewPager);

        new e9.a_2(new f9.c_2(viewPager));
    }

    @Override
    public final void onDestroy() {
        // This screen holds no WebView, so only the ad reference is dropped.
        interstitialAd = null;
        super.onDestroy();
    }
}
