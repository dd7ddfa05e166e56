/*
 * Writes the result of each interstitial load attempt into the novena screen's interstitialAd
 * field. After a load the field holds the new ad, and after a failure it holds null.
 */
package a8;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.smart.cross6.novena.NovenaDetailActivity;

/**
 * Keeps the interstitial loaded for the novena screen, which shows it when the user goes back.
 */
public final class AdLoadCallback extends InterstitialAdLoadCallback {
    /**
     * The screen whose interstitialAd field gets overwritten. It is held by reference until the
     * callback itself is released.
     */
    public final NovenaDetailActivity activity;

    public AdLoadCallback(NovenaDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        activity.interstitialAd = ad;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // Clearing the field on failure also drops any ad loaded earlier, so the screen never
        // shows an older ad after a failed reload.
        activity.interstitialAd = null;
    }
}
