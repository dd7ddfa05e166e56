/*
 * Logs the dismiss and show-failure events of the interstitial ad under the CommonCatholicPrayers
 * tag. Nothing else reacts to these events.
 */
package com.smart.cross6;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Full screen callback of the healing prayers interstitial, made by the load callback that
 * received the ad. The events are only logged.
 */
public final class InterstitialCallbackWrapper extends FullScreenContentCallback {
    public final InterstitialAdLoadCallback loadCallback;

    public InterstitialCallbackWrapper(InterstitialAdLoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        Log.d("CommonCatholicPrayers", "Ad was dismissed.");
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // The AdError comes from the ads SDK, and its message is added to the log line as the
        // reason.
        Log.d("CommonCatholicPrayers", "Ad failed to show: " + adError.getMessage());
    }
}
