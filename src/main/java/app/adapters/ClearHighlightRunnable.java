/*
 * Removes one verse's highlight in three ordered steps. It clears the color on the activity's
 * in-memory verse at verseIndex, writes a null highlight through the repository at
 * repositoryIndex, and then posts a ChapterCompleteTask with code 4 to the UI thread.
 */
package app.adapters;

import com.smart.cross6.bible_rsv.RevisedStandardVerseActivity;

import app.completion.ChapterCompleteTask;

public final class ClearHighlightRunnable implements Runnable {
    public final int verseIndex;
    public final int repositoryIndex;
    public final RevisedStandardVerseActivity activity;
    public ClearHighlightRunnable(RevisedStandardVerseActivity activity, int verseIndex, int repositoryIndex) {
        this.activity = activity;
        this.verseIndex = verseIndex;
        this.repositoryIndex = repositoryIndex;
    }

    @Override
    public void run() {
        RevisedStandardVerseActivity activity = this.activity;
        int verseIndex = this.verseIndex;
        int index = this.repositoryIndex;

        activity.verses.get(verseIndex).highlightColor = null;
        activity.verseRepository.updateHighlight(null, index);
        activity.runOnUiThread(new ChapterCompleteTask(4, activity));
    }
}
