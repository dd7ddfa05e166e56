/*
 * run asks the activity's recyclerView to smooth-scroll to the stored adapter position, so that
 * view must already be assigned by the time run executes, or run throws.
 */
package reader;

import com.smart.cross6.bible.VerseActivity;

/** Posted after layout: scrolls the verse list smoothly to a saved position. */
public final class ScrollRunnable implements Runnable {
    public final VerseActivity activity;
    public final int position;
    public final int type;

    public ScrollRunnable(VerseActivity activity, int position, int type) {
        this.activity = activity;
        this.position = position;
        this.type = type;
    }

    @Override
    public void run() {
        activity.recyclerView.smoothScrollToPosition(position);
    }
}
