/*
 * Stores the load result on the game screen. The field is named backPressHandler, but it holds the
 * InterstitialAd itself.
 */
package game;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.smart.cross6.fiftyquestions.GameDetailsActivity;

/**
 * Keeps the loaded interstitial in GameDetailsActivity.backPressHandler, which the back press
 * shows; a failed load leaves it null so back navigates normally.
 */
public final class GameAdCallback extends InterstitialAdLoadCallback {
    public final GameDetailsActivity activity;

    public GameAdCallback(GameDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        activity.backPressHandler = ad;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        // Clearing on failure means a stale ad from an earlier load is never kept.
        activity.backPressHandler = null;
    }
}
