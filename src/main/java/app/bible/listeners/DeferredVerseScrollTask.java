/*
 * Runnable that smoothly scrolls a verse list to a stored adapter position. actionType 0 targets
 * the verse screen's recyclerView, and any other value targets the revised verse screen's
 * verseRecycler. The host must be the matching activity type, or run throws ClassCastException.
 */
package app.bible.listeners;

import androidx.appcompat.app.AppCompatActivity;

import com.smart.cross6.bible_njb.VerseActivity;
import com.smart.cross6.bible_nrsvce.RevisedVerseActivity;

// Custom Runnable for ensuring scroll position application
public final class DeferredVerseScrollTask implements Runnable {
    public final AppCompatActivity host;
    public final int position;
    public final int actionType;

    public DeferredVerseScrollTask(AppCompatActivity host, int position, int actionType) {
        this.actionType = actionType;
        this.host = host;
        this.position = position;
    }

    @Override
    public void run() {
        switch (actionType) {
            case 0 -> {
                VerseActivity activity = (VerseActivity) host;
                int savedPosition = position;
                // Animated, so the target row arrives after a short scroll rather than at once.
                activity.recyclerView.smoothScrollToPosition(savedPosition);
            }
            default -> {
                RevisedVerseActivity activity = (RevisedVerseActivity) host;
                int savedPosition = position;
                activity.verseRecycler.smoothScrollToPosition(savedPosition);
            }
        }
    }

}
