/*
 * A Runnable that smoothly scrolls the verse list to one stored adapter position; that position
 * must still be valid when run() executes.
 */
package app.adapters;

import com.smart.cross6.bible_rsv.RevisedStandardVerseActivity;

public final class ScrollToVerseTask implements Runnable {
    public final RevisedStandardVerseActivity activity;
    public final int position;

    public ScrollToVerseTask(RevisedStandardVerseActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void run() {
        activity.recyclerView.smoothScrollToPosition(position);
    }
}
