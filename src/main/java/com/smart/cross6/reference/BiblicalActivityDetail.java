/*
 * Shows one topic's title and verses, picked by the "topic" index from two parallel string arrays.
 * It loads an interstitial at the same time. When the load succeeds, AdLoadListener stores the ad
 * in loadedAd, and the back press decides between showing that ad and finishing at once.
 */
package com.smart.cross6.reference;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.smart.cross6.R;

/**
 * Shows the verses of one topic. Back shows a loaded interstitial at most once every 30 seconds;
 * DetailAdCallback then leaves the screen once the ad is dismissed.
 */
public class BiblicalActivityDetail extends AppCompatActivity {
    public InterstitialAd loadedAd;
    /**
     * Starts at 0, so the first back press with a loaded ad always passes the 30000 ms check in
     * onBackPressed.
     */
    public long lastAdShownTime = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_biblical_detail);

        // A missing extra means topic 0; the same index must be valid in both reference_topics and
        // reference_verses, or the lookups throw.
        int topic = getIntent().getIntExtra("topic", 0);
        String[] topics = getResources().getStringArray(R.array.reference_topics);
        String[] verses = getResources().getStringArray(R.array.reference_verses);
        setTitle(topics[topic]);
        ((TextView) findViewById(R.id.detailTitle)).setText(topics[topic]);
        ((TextView) findViewById(R.id.detailText)).setText(verses[topic]);

        // The load runs asynchronously, so loadedAd stays null until AdLoadListener.onAdLoaded
        // runs, and a quick back press simply finishes.
        InterstitialAd.load(this, getResources().getString(R.string.admob_interstitial_id), new AdRequest.Builder().build(), new AdLoadListener(this));
    }

    @Override
    public void onBackPressed() {
        // 30000L is 30 seconds in milliseconds; both an ad being present and enough elapsed time
        // are needed to show it.
        if (loadedAd != null && System.currentTimeMillis() - lastAdShownTime >= 30000L) {
            loadedAd.show(this);
        } else {
            proceedAfterAd();
        }
    }

    public final void proceedAfterAd() {
        finish();
    }

    /**
     * Keeps a loaded ad on the activity and gives it DetailAdCallback; a failed load leaves none.
     */
    public static final class AdLoadListener extends InterstitialAdLoadCallback {
        public final BiblicalActivityDetail activity;

        public AdLoadListener(BiblicalActivityDetail activity) {
            this.activity = activity;
        }

        @Override
        public void onAdLoaded(InterstitialAd ad) {
            activity.loadedAd = ad;
            // The callback gets this listener, which holds the activity, rather than the activity
            // itself.
            ad.setFullScreenContentCallback(new DetailAdCallback(this));
        }

        @Override
        public void onAdFailedToLoad(LoadAdError loadAdError) {
            // Clearing the field makes onBackPressed take the plain finish path.
            activity.loadedAd = null;
        }
    }
}
