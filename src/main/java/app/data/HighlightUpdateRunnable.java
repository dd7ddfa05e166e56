/*
 * Toggles a verse's highlight. It writes the new color, or null to clear it, to the database,
 * mirrors the value in the activity's in-memory verse list, then posts a refresh to the UI thread.
 * position indexes activity.verses while verseId is the database row id, so both must refer to the
 * same verse.
 */
package app.data;

import com.smart.cross6.bible_nrsvce.RevisedVerseActivity;

import app.tasks.VerseUiRefreshTask;

import java.util.List;

public final class HighlightUpdateRunnable  implements Runnable {
    public final RevisedVerseActivity activity;
    public final int position;

    public HighlightUpdateRunnable(RevisedVerseActivity activity, int position, String highlight, int verseId) {
        this.activity = activity;
        this.position = position;
        this.highlight = highlight;
        this.verseId = verseId;
    }
    public final String highlight;
    public final int verseId;

    @Override
    public final void run() {
        RevisedVerseActivity activity=this.activity;
        int position = this.position;
        String newColor = this.highlight;
        int verseId = this.verseId;
        List<VerseRecord> list = activity.verses;
        VerseRecord verse = list.get(position);
        String colorValue = verse.colorHex;

        // An already highlighted verse gets its highlight removed
        if (colorValue != null) {
            newColor = null;
        }

        DatabaseHelper databaseHelper = activity.verseDatabase;
        databaseHelper.updateHighlight(newColor, verseId);
        // The in-memory copy is updated too, so the next run sees the new state and toggles it
        // back.
        verse.colorHex = newColor;
        activity.runOnUiThread(new VerseUiRefreshTask(activity,1 ));
    }
}
