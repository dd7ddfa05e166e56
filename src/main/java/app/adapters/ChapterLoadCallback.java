package app.adapters;

import com.smart.cross6.bible_rsv.RevisedStandardChapterActivity;

/**
 * Keeps the latest loaded object on the activity.
 */
public final class ChapterLoadCallback extends k4.b_2 {
    public final RevisedStandardChapterActivity activity;

    public ChapterLoadCallback(RevisedStandardChapterActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void d(Object ad) {
        activity.loadedAd = (k4.a_2) ad;
    }

    @Override
    public final void c(y3.j_2 loadAdError) {
        // On failure loadedAd is reset to null, so no earlier object is kept.
        activity.loadedAd = null;
    }
}
