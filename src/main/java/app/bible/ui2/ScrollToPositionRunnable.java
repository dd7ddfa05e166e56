/*
 * Runs an animated scroll of the RSV verse list to a stored adapter position. It is built as a
 * Runnable so it can be posted to run after the list has been laid out.
 */
package app.bible.ui2;

import com.smart.cross6.bible_rsv.RevisedStandardVerseActivity;

/** Scrolls the RSV verse list to a position once it is laid out (type 2: opened from search). */
public final class ScrollToPositionRunnable implements Runnable {
    public final RevisedStandardVerseActivity activity;
    public final int position;
    public final int type;

    public ScrollToPositionRunnable(RevisedStandardVerseActivity activity, int position, int type) {
        this.activity = activity;
        this.position = position;
        this.type = type;
    }

    @Override
    public void run() {
        // The position is used exactly as given, with no bounds check here.
        activity.recyclerView.smoothScrollToPosition(position);
    }
}
