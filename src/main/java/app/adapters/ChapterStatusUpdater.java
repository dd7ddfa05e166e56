/*
 * Sets the activity's mark-completed button from a chapter status. A state of 1 shows the
 * completed text and disables the button. Any other value shows the mark-as-read text and enables
 * it. It changes a view, so it has to run on the UI thread.
 */
package app.adapters;

import com.smart.cross6.R;
import com.smart.cross6.bible_rsv.RevisedStandardVerseActivity;

public final class ChapterStatusUpdater implements Runnable {
    public final RevisedStandardVerseActivity activity;
    public final int state;

    public ChapterStatusUpdater(RevisedStandardVerseActivity revisedStandardVerseActivity, int i) {
        this.activity = revisedStandardVerseActivity;
        this.state = i;
    }

    @Override
    public final void run() {
        RevisedStandardVerseActivity revisedStandardVerseActivity = this.activity;
        int i = this.state;
        if (i == 1) {
            revisedStandardVerseActivity.markCompletedButton.setText(revisedStandardVerseActivity.getResources().getString(R.string.chapter_completed));
            revisedStandardVerseActivity.markCompletedButton.setEnabled(false);
        } else {
            revisedStandardVerseActivity.markCompletedButton.setText(revisedStandardVerseActivity.getResources().getString(R.string.mark_as_read));
            revisedStandardVerseActivity.markCompletedButton.setEnabled(true);
        }
    }
}
