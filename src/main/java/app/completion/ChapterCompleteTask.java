/*
 * Runs on the UI thread after a background job, with mode choosing the screen. Mode 2 casts to
 * RevisedVerseActivity, shows a confirmation toast, locks the mark-completed button and opens
 * RevisedProgressActivity. Any other mode casts to RevisedStandardVerseActivity and redraws its
 * verse list.
 */
package app.completion;

import android.content.Intent;
import android.widget.Toast;

import com.smart.cross6.R;
import com.smart.cross6.bible_nrsvce.RevisedVerseActivity;
import com.smart.cross6.bible_nrsvce.completed.RevisedProgressActivity;
import com.smart.cross6.bible_rsv.RevisedStandardVerseActivity;

/**
 * UI step after a background job. mode 2: a NRSV-CE chapter was just marked completed; the button
 * shows it and the reading progress opens. mode 4: an RSV highlight was cleared; the list redraws.
 */
public final class ChapterCompleteTask implements Runnable {
    public final int mode;
    public final Object activity;

    public ChapterCompleteTask(int mode, Object activity) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void run() {
        switch (mode) {
            case 2: {
                RevisedVerseActivity verseActivity = (RevisedVerseActivity) activity;
                Toast.makeText(verseActivity, "Chapter marked as completed.", Toast.LENGTH_SHORT).show();
                verseActivity.markCompletedButton.setText(verseActivity.getResources().getString(R.string.chapter_completed));
                // Disabling the button stops the same chapter from being marked again from it.
                // UiUpdateRunnable re-enables it only for a status other than 1.
                verseActivity.markCompletedButton.setEnabled(false);
                verseActivity.startActivity(new Intent(verseActivity, RevisedProgressActivity.class));
                break;
            }
            // Every mode other than 2 lands here, not only 4, so a non-RSV activity with an
            // unexpected mode throws ClassCastException.
            default: {
                RevisedStandardVerseActivity verseActivity = (RevisedStandardVerseActivity) activity;
                verseActivity.verseAdapter.notifyDataSetChanged();
                break;
            }
        }
    }
}
