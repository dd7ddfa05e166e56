/*
 * Runs work for a screen off the UI thread and switches back with runOnUiThread to update it. Only
 * kind 3 is handled. That case reads and appends the completed-chapter list stored as a
 * comma-separated string in shared preferences.
 */
package d0;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.activity.d_2;

import com.smart.cross6.bible_rsv.RevisedStandardVerseActivity;

import app.adapters.ChapterStatusUpdater;

import java.util.Arrays;

/**
 * One background job shared by several screens (app code despite the package name). kind picks the
 * case, and target must be the object that case casts to.
 */
public final class ActivityRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ActivityRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 3: { // RSV verse screen: mark this chapter read in BiblePrefs/completed_chapters_<bookId> ("1,3,4")
                RevisedStandardVerseActivity activity = (RevisedStandardVerseActivity) target;
                SharedPreferences prefs = activity.getSharedPreferences("BiblePrefs", Context.MODE_PRIVATE);
                String key = "completed_chapters_" + activity.chapterId;
                // An empty default means no chapter is done yet.
                String completed = prefs.getString(key, "");
                String chapter = String.valueOf(activity.chapterNumber);
                // Splitting "" gives one empty element, so a fresh key never matches a chapter
                // number.
                if (Arrays.asList(completed.split(",")).contains(chapter)) {
                    // The chapter is already listed, so nothing is written.
                    activity.runOnUiThread(new d_2(activity, 6));
                } else {
                    // Appends with a comma unless the list is empty; for example, "1,3" plus 4
                    // becomes "1,3,4", and "" plus 4 becomes "4".
                    prefs.edit().putString(key, completed.isEmpty() ? chapter : completed + "," + chapter).apply();
                    activity.runOnUiThread(new ChapterStatusUpdater(activity, 1));
                }
                break;
            }
            // Any other kind does nothing.
            default:
                break;
        }
    }
}
