/*
 * Keeps the loaded interstitial ad on the PrayerActivity and attaches a FullScreenAdCallback that
 * later clears it. It then posts follow-up work to the UI thread. A failed load posts a
 * DeferredUiTask that carries the LoadAdError instead.
 */
package app.bible.ui;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.r1_2;

import com.smart.cross6.prayers.PrayerActivity;

import app.handlers.DeferredUiTask;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class AdLoadCallback extends InterstitialAdLoadCallback {
    public final PrayerActivity activity;

    public AdLoadCallback(PrayerActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
        activity.interstitialAd = interstitialAd;
        interstitialAd.setFullScreenContentCallback(new FullScreenAdCallback(this));

        activity.runOnUiThread(new r1_2(3, this));
    }

    @Override
    public final void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        // The error object is passed into the posted task, so the failure is handled on the UI
        // thread rather than in this callback.
        activity.runOnUiThread(new DeferredUiTask(this, 2, loadAdError));
    }
}
