/*
 * Runnable that performs one of three UI actions on a given activity, picked by an action code.
 * Code 0 makes a VerseActivity's adapter redraw its verses, and code 1 shows a short toast on a
 * RevisedVerseActivity. Any other code makes a DailyReadingsMainActivity open the reading for the
 * current date.
 */
package app.bible.listeners;

import android.widget.Toast;

import com.smart.cross6.bible_njb.VerseActivity;
import com.smart.cross6.bible_nrsvce.RevisedVerseActivity;
import com.smart.cross6.readings.DailyReadingsMainActivity;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Calendar;

public final class ChapterUpdateTask implements Runnable {

    public final int action;
    public final AppCompatActivity target;

    public ChapterUpdateTask(AppCompatActivity target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public void run() {
        // The target must be the activity type its code casts to; a mismatch throws
        // ClassCastException when the task runs.
        switch (action) {
            case 0:
                VerseActivity verseActivity = (VerseActivity) target;
                verseActivity.verseAdapter.notifyDataSetChanged();
                break;
            case 1:
                RevisedVerseActivity revisedVerseActivity = (RevisedVerseActivity) target;
                revisedVerseActivity.getClass();
                Toast.makeText(revisedVerseActivity, "Chapter already completed.", Toast.LENGTH_SHORT).show();
                break;
            default:
                DailyReadingsMainActivity dailyReadingsMainActivity = (DailyReadingsMainActivity) target;
                dailyReadingsMainActivity.getClass();
                dailyReadingsMainActivity.openReadingForDate(Calendar.getInstance());
                break;
        }
    }
}
