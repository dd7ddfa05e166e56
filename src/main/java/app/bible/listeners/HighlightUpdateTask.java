/*
 * Toggles one verse's highlight in a VerseActivity. It writes the new state to the database,
 * mirrors it into the verse item, then queues a UI task.
 */
package app.bible.listeners;

import androidx.activity.i_2;

import com.smart.cross6.bible_njb.VerseActivity;

public final class HighlightUpdateTask implements Runnable {

    public final VerseActivity activity;
    public final int index;
    public final String highlight;
    public final int verseId;

    public HighlightUpdateTask(VerseActivity activity, int index, String highlight, int verseId) {
        this.activity = activity;
        this.index = index;
        this.highlight = highlight;
        this.verseId = verseId;
    }

    @Override
    public void run() {
        VerseActivity verseActivity = this.activity;
        int index = this.index;
        String highlight = this.highlight;
        int verseId = this.verseId;
        VerseItem verseItem = verseActivity.verses.get(index);
        // An existing highlight is toggled off
        String newHighlight = verseItem.bookName != null ? null : highlight;

        // Passing null clears the stored highlight; a verse whose bookName is null gets the given
        // highlight instead.
        verseActivity.verseLoader.updateHighlight(newHighlight, verseId);
        verseItem.bookName = newHighlight;
        // runOnUiThread hands only this follow-up to the main thread; the database write above
        // stays on the calling thread.
        verseActivity.runOnUiThread(new i_2(4, verseActivity));
    }
}
