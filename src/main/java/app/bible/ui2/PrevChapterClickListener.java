/*
 * Moves the RSV verse screen back one chapter, in the same way IndexedClickListener moves it
 * forward. It lowers chapterNumber, queues m_2 with code 3 to re-read the completed mark, then
 * calls refreshVerses.
 */
package app.bible.ui2;

import android.view.View;
import android.widget.Toast;

import com.smart.cross6.bible_rsv.RevisedStandardVerseActivity;

/** RSV previous-chapter button (type 1): goes one chapter back and reloads, or says it is the first. */
public final class PrevChapterClickListener implements View.OnClickListener {
    public final RevisedStandardVerseActivity activity;
    public final int type;

    public PrevChapterClickListener(RevisedStandardVerseActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onClick(View v) {
        // This path never takes chapterNumber below 1. At chapter 1 only the toast appears.
        if (activity.chapterNumber > 1) {
            activity.chapterNumber--;
            activity.loadExecutor.execute(new androidx.emoji2.text.m_2(3, activity));
            activity.refreshVerses();
        } else {
            Toast.makeText(activity, "You are at the first chapter of this book", Toast.LENGTH_SHORT).show();
        }
    }
}
