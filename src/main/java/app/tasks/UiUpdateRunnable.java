/*
 * A UI-thread step for the NRSV-CE verse screen that sets the mark-completed button's label and
 * enabled state. Only status 1 counts as completed; 0, -1 or any other value gives the
 * mark-as-read label with the button enabled.
 */
package app.tasks;

import com.smart.cross6.R;
import com.smart.cross6.bible_nrsvce.RevisedVerseActivity;

/**
 * Shows a NRSV-CE chapter's completion state on the mark-as-read button: status 1 means completed
 * (button disabled), anything else leaves it ready to mark.
 */
public final class UiUpdateRunnable implements Runnable {
    public final int status;
    public final int mode;
    public final RevisedVerseActivity activity;

    public UiUpdateRunnable(int status, int mode, RevisedVerseActivity activity) {
        this.status = status;
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void run() {
        // Unlike mode 2 of ChapterCompleteTask, this only updates the button: there is no toast
        // and no navigation.
        if (status == 1) {
            activity.markCompletedButton.setText(activity.getResources().getString(R.string.chapter_completed));
            activity.markCompletedButton.setEnabled(false);
        } else {
            activity.markCompletedButton.setText(activity.getResources().getString(R.string.mark_as_read));
            activity.markCompletedButton.setEnabled(true);
        }
    }
}
