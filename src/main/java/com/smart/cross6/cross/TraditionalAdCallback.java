/*
 * TraditionalActivity attaches this listener to every interstitial it loads. Both closing the ad
 * and failing to show it start a new load through the host, and a show failure also displays a
 * short toast with the error message.
 */
package com.smart.cross6.cross;

import android.widget.Toast;

import com.google.android.gms.ads.FullScreenContentCallback;

import com.google.android.gms.ads.AdError;

public final class TraditionalAdCallback extends FullScreenContentCallback {
    public final TraditionalActivity host;

    @Override
    final public void onAdFailedToShowFullScreenContent(AdError error) {
        Toast.makeText(host, new StringBuilder("Ad failed to show: ").append(error.getMessage()).toString(), Toast.LENGTH_SHORT).show();
        host.loadInterstitialAd();
    }

    public TraditionalAdCallback(TraditionalActivity host) {
        this.host = host;
    }

    @Override
    final public void onAdDismissedFullScreenContent() {
        host.loadInterstitialAd();
    }
}
