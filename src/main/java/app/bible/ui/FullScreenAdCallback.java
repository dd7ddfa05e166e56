/*
 * Clears the activity's stored interstitial once the ad has shown or has failed to show, and
 * toasts on failure. The stored field therefore only ever holds an ad that has not yet been
 * displayed; the next AdLoadCallback load fills it again.
 */
package app.bible.ui;

import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;


public final class FullScreenAdCallback extends FullScreenContentCallback {
    public final AdLoadCallback adLoadCallback;

    public FullScreenAdCallback(AdLoadCallback adLoadCallback) {
        this.adLoadCallback = adLoadCallback;
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        // Cleared as soon as the ad appears, so code that checks the activity field finds nothing
        // to show again.
        adLoadCallback.activity.interstitialAd = null;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {

    }

    @Override
    public final void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
        Toast.makeText(adLoadCallback.activity, "Ad failed to show", Toast.LENGTH_SHORT).show();
        adLoadCallback.activity.interstitialAd = null;
    }
}
