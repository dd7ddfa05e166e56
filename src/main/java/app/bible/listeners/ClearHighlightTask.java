/*
 * Removes the highlight from one verse in either of two verse activities, chosen by kind: 0 for
 * VerseActivity, any other value for RevisedVerseActivity. Each branch clears the in-memory field
 * at the list index and writes null for the verse ID through the activity's database object. It
 * then queues a UI refresh task.
 */
package app.bible.listeners;

import com.smart.cross6.bible_njb.VerseActivity;
import com.smart.cross6.bible_nrsvce.RevisedVerseActivity;

import app.tasks.VerseUiRefreshTask;
import androidx.appcompat.app.AppCompatActivity;

public final class ClearHighlightTask implements Runnable {

    public final int kind;
    public final AppCompatActivity activity;
    public final int index;
    public final int verseId;

    public ClearHighlightTask(AppCompatActivity activity, int index, int verseId, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.index = index;
        this.verseId = verseId;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 0:
                VerseActivity verseActivity = (VerseActivity) this.activity;
                int index = this.index;
                int verseId = this.verseId;
                // For VerseActivity the highlight is held in the verse item's bookName field.
                verseActivity.verses.get(index).bookName = null;
                verseActivity.verseLoader.updateHighlight(null, verseId);
                // runOnUiThread sends the adapter refresh to the main thread, whichever thread ran
                // this task.
                verseActivity.runOnUiThread(new ChapterUpdateTask(verseActivity, 0));
                return;
            default:
                RevisedVerseActivity revisedVerseActivity = (RevisedVerseActivity) this.activity;
                int revisedIndex = this.index;
                int revisedVerseId = this.verseId;
                revisedVerseActivity.verses.get(revisedIndex).colorHex = null;
                revisedVerseActivity.verseDatabase.updateHighlight(null, revisedVerseId);
                revisedVerseActivity.runOnUiThread(new VerseUiRefreshTask(revisedVerseActivity, 1));
                return;
        }
    }
}
