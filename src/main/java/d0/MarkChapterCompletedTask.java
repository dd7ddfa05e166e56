/*
 * Runs on a worker thread against the NJB screen's VerseHelper and then reports back through
 * runOnUiThread. The status read comes first on purpose: getChapterStatus inserts a row with
 * isCompleted 0 when none exists, so the UPDATE that follows always has a row to change.
 */
package d0;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import androidx.activity.d_2;

import app.handlers.ActivityTaskRunnable;

import com.smart.cross6.bible_njb.VerseActivity;

/**
 * Marks an NJB chapter completed, on a worker thread (app code despite the package name). kind 2 is
 * the only case, and target must be the NJB verse screen.
 */
public final class MarkChapterCompletedTask implements Runnable {
    public final int kind;
    public final Object target;

    public MarkChapterCompletedTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 2: { // NJB verse screen, worker thread: mark the chapter completed, then open the progress list
                VerseActivity activity = (VerseActivity) target;
                try {
                    // A status of 0 also covers a chapter seen for the first time, whose row was
                    // just created by this call.
                    if (activity.verseHelper.getChapterStatus(activity.bookName, activity.versePosition) == 0) {
                        SQLiteDatabase db = activity.verseHelper.getWritableDatabase();
                        ContentValues values = new ContentValues();
                        values.put("isCompleted", 1);
                        db.update("chapters", values, "bookName = ? AND chapterNumber = ?",
                                new String[]{activity.bookName, String.valueOf(activity.versePosition)});
                        // Closes the helper's database after the write.
                        db.close();
                        // The first UI-thread step runs only after a newly completed chapter.
                        activity.runOnUiThread(new d_2(activity, 3));
                    } else {
                        // This other UI-thread step runs when the chapter was already completed.
                        activity.runOnUiThread(new ActivityTaskRunnable(activity, 2));
                    }
                } catch (Exception e) {
                    // On any failure the error is only logged, and neither UI step runs.
                    Log.e("DatabaseError", "Error during database operation", e);
                }
                break;
            }
            default:
                break;
        }
    }
}
