/*
 * Runnable that animates the activity's verse list to the stored adapter position when run, so the
 * scroll can be queued.
 */
package app.data;

import com.smart.cross6.bible_nrsvce.RevisedVerseActivity;

public final class VerseIndexRunnable  implements Runnable {
    public final RevisedVerseActivity activity;
    public final int position;

    public VerseIndexRunnable(RevisedVerseActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void run() {
        activity.verseRecycler.smoothScrollToPosition(position);
    }
}
