/*
 * Keeps only the button, so one runnable serves both VerseActivity classes; both public
 * constructors delegate to the private one. run picks the label by resource id and enables the
 * button only when status is not 1.
 */
package app.tasks;

import android.widget.Button;

import com.smart.cross6.R;
import com.smart.cross6.bible.VerseActivity;

/**
 * Shows a chapter's completion status on the verse screen's mark-completed button (UI thread):
 * status 1 locks it as completed, anything else offers "mark as read".
 */
public final class ChapterListUpdate implements Runnable {
    public final Button button;
    public final int status;

    public ChapterListUpdate(VerseActivity activity, int status) {
        // The button is read when the runnable is constructed, so the activity must already have
        // bound markCompletedButton by then.
        this(activity.markCompletedButton, status);
    }

    public ChapterListUpdate(com.smart.cross6.bible_njb.VerseActivity activity, int status) {
        this(activity.markCompletedButton, status);
    }

    private ChapterListUpdate(Button button, int status) {
        this.button = button;
        this.status = status;
    }

    @Override
    public void run() {
        button.setText(status == 1 ? R.string.chapter_completed : R.string.mark_as_read);
        button.setEnabled(status != 1);
    }
}
