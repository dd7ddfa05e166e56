/*
 * Receives the result of loading an interstitial ad for the chapter screen and stores it in that
 * activity's interstitialAd field.
 */
package app.adapters;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.smart.cross6.bible_rsv.RevisedStandardChapterActivity;

public final class ChapterLoadCallback extends InterstitialAdLoadCallback {
    public final RevisedStandardChapterActivity activity;

    public ChapterLoadCallback(RevisedStandardChapterActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onAdLoaded(InterstitialAd ad) {
        // Each successful load replaces any ad stored earlier, and the ad stays there until the
        // next callback writes the field.
        activity.interstitialAd = ad;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        // On failure interstitialAd is reset to null, so no earlier object is kept.
        activity.interstitialAd = null;
    }
}
