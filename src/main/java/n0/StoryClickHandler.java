/*
 * Resolves a story's book title from the activity's books list, falling back to the story's own
 * name.
 */
package n0;

import android.content.Intent;

import com.smart.cross6.bible_nrsvce.RevisedVerseActivity;
import com.smart.cross6.bible_nrsvce.completed.StoryActivity;

import app.bible.listeners.BookItem;

/**
 * Opens a story in the NRSV-CE reader with the "_ids"/"names"/"currentChapter"/"positions" extras:
 * its book, its chapter (story.position) and the row of its first verse (story.sortOrder - 1).
 */
public final class StoryClickHandler {
    public final StoryActivity activity;

    public StoryClickHandler(StoryActivity activity) {
        this.activity = activity;
    }

    public void onStoryClick(BookItem story) {
        String bookName = story.name;
        // There is no break, so the last book with a matching id wins.
        for (BookItem book : activity.books) {
            if (book.id == story.id) {
                bookName = book.title;
            }
        }
        Intent intent = new Intent(activity, RevisedVerseActivity.class);
        intent.putExtra("_ids", story.id);
        intent.putExtra("names", bookName);
        intent.putExtra("currentChapter", story.position);
        // sortOrder counts from 1 and the row index from 0; for example, sortOrder 5 becomes row
        // 4.
        intent.putExtra("positions", story.sortOrder - 1);
        activity.startActivity(intent);
    }
}
