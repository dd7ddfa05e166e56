package app.bible.listeners;

import com.smart.cross6.bible_njb.ChapterActivity;
import app.callbacks.Action;

public final class ChapterRefreshListener implements Action {
    public final ChapterActivity activity;

    public ChapterRefreshListener(ChapterActivity activity) {
        this.activity = activity;
    }

    /**
     * A refresh only asks the activity to load an interstitial ad.
     */
    @Override
    public void onRefresh() {
        ChapterActivity cActivity = activity;

        cActivity.loadInterstitialAd();
    }
}
