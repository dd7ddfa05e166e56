/*
 * Clears the daily readings activity's interstitial ad once the user closes it, reaching that
 * activity through the load callback that created this object.
 */
package app.readings;

import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Full screen content callback that clears the activity's interstitial ad reference.
 */
    public final class InterstitialDismissCallback extends FullScreenContentCallback {
        public final InterstitialLoadCallback loadCallback;


        public InterstitialDismissCallback(InterstitialLoadCallback loadCallback) {
            this.loadCallback = loadCallback;
        }

        @Override
        public void onAdDismissedFullScreenContent() {
            // With the field back to null, AdInitializer loads a fresh ad next time instead of
            // showing this one again.
            this.loadCallback.activity.interstitialAd = null;
        }
    }
