/*
 * Opens the verse screen for a tapped bookmark row, passing the bookmark's fields as intent
 * extras.
 */
package app.adapters;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.smart.cross6.bible_rsv.BookmarkAdapter;
import com.smart.cross6.bible_rsv.RevisedStandardBookmarksActivity;
import com.smart.cross6.bible_rsv.RevisedStandardVerseActivity;

public final class BookmarkItemClickListener implements View.OnClickListener {
    public final BookmarkAdapter activity;
    public final Bookmark bookmark;

    public BookmarkItemClickListener(BookmarkAdapter activity, Bookmark bookmark) {
        this.activity = activity;
        this.bookmark = bookmark;
    }

    @Override
    public final void onClick(View v) {
        // The adapter's listener is read at click time; when it is null the click does nothing.
        BookmarkAdapter.BookmarkClickListener listener = activity.clickListener;
        if (listener != null) {
            // The listener must be the bookmarks activity itself, because it is cast to it and
            // used as the Context that starts the intent; any other listener type throws
            // ClassCastException.
            Context context = (RevisedStandardBookmarksActivity) listener;
            if (bookmark == null) {
                Log.e("BookmarksActivity", "Bookmark is null. Cannot proceed with the click action.");
            } else {
                String bookName = bookmark.bookName;
                int chapterId = bookmark.chapterId;
                int versePosition = bookmark.versePosition;
                int position = bookmark.position;
                String verseText = bookmark.verseText;
                int totalChapters = bookmark.totalChapters;
                Intent intent = new Intent(context, RevisedStandardVerseActivity.class);
                intent.putExtra("book_names", bookName);
                intent.putExtra("chapter_ids", chapterId);
                // The verse_positions extra carries the bookmark's chapterNumber; versePosition is
                // read only for the log message below.
                intent.putExtra("verse_positions", bookmark.chapterNumber);
                intent.putExtra("verse_texts", verseText);
                // positions carries the bookmark's own position field unchanged.
                intent.putExtra("positions", position);
                intent.putExtra("total_chapters", totalChapters);
                context.startActivity(intent);
                Log.d("BookmarksActivity",
                        "Navigating to VerseActivity with: bookName=" + bookName + ", chapterId=" + chapterId
                        + ", versePosition=" + versePosition + ", verseText=" + verseText);
            }
        }
    }
}
