package com.smart.cross6.psalm;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

// Full-screen content callback that loads a new interstitial after the shown one is dismissed
public final class InterstitialReloadCallback extends FullScreenContentCallback {
    /**
     * Kept so that the reload stores the next ad in this activity's interstitialAd field.
     */
    public final PsalmDetailActivity detailActivity;

    public InterstitialReloadCallback(PsalmDetailActivity detailActivity) {
        this.detailActivity = detailActivity;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        detailActivity.loadInterstitialAd();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        detailActivity.loadInterstitialAd();
    }
}
