/*
 * Full-screen ad listener that has its host activity load a fresh interstitial when a shown ad is
 * closed or fails to show.
 */
package com.smart.cross6.cross;

import com.google.android.gms.ads.FullScreenContentCallback;

import com.google.android.gms.ads.AdError;

public final class AssisiAdCallback extends FullScreenContentCallback {
    /**
     * The activity whose loadInterstitialAd is called from both callbacks.
     */
    public final AssisiMainActivity host;

    public AssisiAdCallback(AssisiMainActivity h) {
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
