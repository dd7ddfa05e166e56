package app.bible.listeners;

import com.smart.cross6.bible_njb.VerseActivity;

// Custom Runnable for ensuring scroll position application
public final class VerseScrollTask implements Runnable {
    public final VerseActivity activity;
    public final int position;

    /**
     * Position is fixed at construction, so the run uses the value saved then, not the current
     * list state.
     */
    public VerseScrollTask(VerseActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void run() {
        VerseActivity vActivity = activity;
        int savedPosition = position;
        // Scroll to the saved position
        vActivity.recyclerView.smoothScrollToPosition(savedPosition);
    }
}
