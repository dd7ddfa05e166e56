/*
 * Relays full-screen ad events to the activity reached through owner.activity. A shown ad clears
 * loadedAd and records lastAdShownTime; a failed show only clears loadedAd; only a dismissal calls
 * proceedAfterAd.
 */
package com.smart.cross6.reference;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;


public final class DetailAdCallback extends FullScreenContentCallback {
    /**
     * Gives access to the activity whose ad state these callbacks update.
     */
    public final BiblicalActivityDetail.AdLoadListener owner;


    public DetailAdCallback(final BiblicalActivityDetail.AdLoadListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        Log.d("TAG", "Ad was dismissed.");
        // Only dismissal moves the activity on; a failure to show drops the ad, so the next back
        // press leaves.
        this.owner.activity.proceedAfterAd();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        Log.d("TAG", "Ad failed to show.");
        this.owner.activity.loadedAd = null;
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        this.owner.activity.loadedAd = null;
        // Wall-clock milliseconds, stamped when the ad appears rather than when it closes.
        this.owner.activity.lastAdShownTime = System.currentTimeMillis();
    }
}
