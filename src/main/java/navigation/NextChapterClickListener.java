/*
 * Works on VerseActivity's fields. type is stored but not used.
 */
package navigation;

import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.x1_2;

import com.smart.cross6.bible_njb.VerseActivity;

/**
 * NJB verse screen's next-chapter button: moves on while the book has chapters left, re-reads the
 * completion status and reloads the verses.
 */
public final class NextChapterClickListener implements View.OnClickListener {
    public final int type;
    public final VerseActivity activity;

    public NextChapterClickListener(int type, VerseActivity activity) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Moves on only while the current chapter is below totalChapters; for example, 9 of 10
        // becomes 10, and at 10 the toast shows instead.
        if (activity.versePosition < activity.totalChapters) {
            // Incremented before both calls, so the status task and the reload both see the new
            // chapter.
            activity.versePosition++;
            activity.chapterExecutor.execute(new x1_2(1, activity));
            activity.refreshVerses();
        } else {
            Toast.makeText(activity, "You are at the last chapter of this book", Toast.LENGTH_SHORT).show();
        }
    }
}
