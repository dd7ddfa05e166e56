/*
 * Receives the result of loading an interstitial ad for the daily readings activity. On failure it
 * shows a short toast; on success it stores the ad in the activity, attaches a dismiss callback
 * and shows the ad at once.
 */
package app.readings;

import android.widget.Toast;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.smart.cross6.readings.DailyReadingsMainActivity;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {

    public final DailyReadingsMainActivity activity;

    public InterstitialLoadCallback(DailyReadingsMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Toast.makeText(activity, "Failed to load ad", Toast.LENGTH_SHORT).show();


    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        activity.interstitialAd = interstitialAd;

        // The dismiss callback sets activity.interstitialAd back to null after the ad closes, so a
        // shown ad is not kept for reuse.
        interstitialAd.setFullScreenContentCallback(new InterstitialDismissCallback(this));
        // Show the ad as soon as it is loaded

        if (activity.interstitialAd != null) {
            activity.interstitialAd.show(activity);
        }

    }
}
