/*
 * Bridges the Google Mobile Ads initialisation callback to the chapter screen, holding the
 * activity reference until the SDK finishes setting up.
 */
package app.bible.listeners;

import com.smart.cross6.bible_njb.ChapterActivity;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class ChapterRefreshListener implements OnInitializationCompleteListener {
    public final ChapterActivity activity;

    public ChapterRefreshListener(ChapterActivity activity) {
        this.activity = activity;
    }

    /**
     * Completing the ads initialisation only asks the activity to load an interstitial ad.
     */
    @Override
    public void onInitializationComplete(InitializationStatus status) {
        ChapterActivity cActivity = activity;

        // Called whatever the status reports, so loading starts even when some adapters failed to
        // initialise.
        cActivity.loadInterstitialAd();
    }
}
