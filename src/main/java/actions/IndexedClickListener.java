/*
 * Moves the RSV verse screen forward one chapter by raising its shared chapterNumber. It then
 * queues m_2 with code 3 on loadExecutor to re-read the chapter's completed mark and calls
 * refreshVerses.
 */
package actions;

import android.view.View;
import android.widget.Toast;

import com.smart.cross6.bible_rsv.RevisedStandardVerseActivity;

/** RSV next-chapter button (index 1): goes one chapter on and reloads, or says it is the last. */
public final class IndexedClickListener implements View.OnClickListener {
    public final int index;
    public final RevisedStandardVerseActivity activity;

    public IndexedClickListener(int index, RevisedStandardVerseActivity activity) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Keeps chapterNumber within totalChapters. For example, at chapter 5 of 5 only the toast
        // appears and nothing is reloaded.
        if (activity.chapterNumber < activity.totalChapters) {
            activity.chapterNumber++;
            // The increment happens before both the queued status check and refreshVerses, so both
            // work on the new chapter number.
            activity.loadExecutor.execute(new androidx.emoji2.text.m_2(3, activity));
            activity.refreshVerses();
        } else {
            Toast.makeText(activity, "You are at the last chapter of this book", Toast.LENGTH_SHORT).show();
        }
    }
}
