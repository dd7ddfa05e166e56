/*
 * Listener attached to each interstitial loaded by StationsOfTheCrossActivity. Whether the ad is
 * closed or fails to show, it asks that activity to load the next one, without telling the user.
 */
package com.smart.cross6.cross;

import com.google.android.gms.ads.FullScreenContentCallback;

import com.google.android.gms.ads.AdError;

public final class StationsAdCallback extends FullScreenContentCallback {
    public final StationsOfTheCrossActivity host;

    public StationsAdCallback(StationsOfTheCrossActivity h) {
        this.host = h;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        host.loadInterstitialAd();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError error) {
        host.loadInterstitialAd();
    }
}
