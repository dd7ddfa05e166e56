/*
 * Builds one ProgressItem per book for the progress list. Each book row from ChapterDataProvider
 * is paired with the completed-chapter count VerseHelper keeps under that book's title.
 */
package progress;

import android.content.Context;

import app.bible.listeners.BookItem;
import app.progress.ProgressItem;
import helpers.VerseHelper;
import reader.ChapterDataProvider;

import java.util.ArrayList;

/**
 * Bible reading progress: each book of bible.db with the chapters marked completed in the progress
 * database (helpers.VerseHelper, which the NJB screen writes too).
 */
public final class ProgressHelper {
    public final Context context;

    public ProgressHelper(Context context) {
        this.context = context;
    }

    public ArrayList<ProgressItem> getAllProgress() {
        VerseHelper verseHelper = new VerseHelper(context);
        ArrayList<ProgressItem> items = new ArrayList<>();
        // Items come out in the order the books query returns them. Constructing
        // ChapterDataProvider copies bible.db from assets if it is not yet on disk.
        for (BookItem book : new ChapterDataProvider(context).getBooks()) {
            items.add(new ProgressItem(book.title, verseHelper.getCompletedCount(book.title), book.chapterCount));
        }
        return items;
    }
}
