/*
 * Toggles a verse highlight off the UI thread. It reads the verse at index from the activity's
 * list and writes the new highlight through the repository. It then copies the highlight onto the
 * in-memory item and posts a refresh runnable to the UI thread.
 */
package app.adapters;

import com.smart.cross6.bible_rsv.RevisedStandardVerseActivity;

public final class NoteSaveTask implements Runnable {
    public final RevisedStandardVerseActivity activity;
    public final int index;
    public final String text;
    public final int mode;

    public NoteSaveTask(RevisedStandardVerseActivity activity, int index, String text, int mode) {
        this.activity = activity;
        this.index = index;
        this.text = text;
        this.mode = mode;
    }

    @Override
    public final void run() {
        RevisedStandardVerseActivity activity = this.activity;
        int index = this.index;
        String str = this.text;
        int mode = this.mode;
        // index must be a valid position in activity.verses, or get throws.
        VerseItem verseItem = activity.verses.get(index);
        // An already highlighted verse gets its highlight cleared
        if (verseItem.highlightColor != null) {
            str = null;
        }
        // The repository is written before the in-memory item, so the list shows the change only
        // after the write has returned.
        activity.verseRepository.updateHighlight(str, mode);
        verseItem.highlightColor = str;
        activity.runOnUiThread(new androidx.activity.i_2(6, activity));
    }
}
