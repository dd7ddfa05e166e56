package app.bible.ui2;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.smart.cross6.bible.BookmarkAdapter;
import com.smart.cross6.bible.BookmarksActivity;
import com.smart.cross6.bible.VerseActivity;

import app.adapters.Bookmark;

/**
 * Opens VerseActivity at the clicked bookmark, copying each saved field into intent extras.
 */
public final class BookmarkClickListener implements View.OnClickListener {
    // Reference to the BookmarkAdapter instance
    public final BookmarkAdapter bookmarksActivity;

    // The specific bookmark being clicked
    public final Bookmark bookmark;

    // Constructor to initialize the adapter and bookmark
    public BookmarkClickListener(BookmarkAdapter adapter, Bookmark bookmark) {
        this.bookmarksActivity = adapter;
        this.bookmark = bookmark;
    }

    @Override
    public final void onClick(View view) {
        // The listener is read at click time, and nothing happens while the adapter has none.
        BookmarkAdapter.OnBookmarkClickListener listener = bookmarksActivity.listener;
        if (listener != null) {
            // The adapter's listener must be the BookmarksActivity itself, because it serves as
            // the launching context. Any other implementation throws ClassCastException here.
            BookmarksActivity activity = (BookmarksActivity) listener;

            // Validating the bookmark object
            if (bookmark == null) {
                Log.e("BookmarksActivity", "Bookmark is null. Cannot proceed with the click action.");
                return;
            }

            // Retrieving bookmark details
            String bookName = bookmark.bookName;
            int chapterId = bookmark.chapterId;
            int versePosition = bookmark.versePosition;
            int chapterNumber = bookmark.chapterNumber;
            String verseText = bookmark.verseText;
            int totalChapters = bookmark.totalChapters;

            // Creating an intent to open VerseActivity
            Intent intent = new Intent(activity, VerseActivity.class);
            // The receiving screen must read these exact keys. versePosition holds the chapter to
            // load and "positions" the verse to scroll to.
            intent.putExtra("book_names", bookName);
            intent.putExtra("chapter_ids", chapterId);
            intent.putExtra("verse_positions", versePosition);
            intent.putExtra("verse_texts", verseText);
            intent.putExtra("positions", bookmark.position);
            intent.putExtra("total_chapters", totalChapters);

            // Starting VerseActivity
            activity.startActivity(intent);

            // Logging navigation details for debugging
            Log.d("BookmarksActivity", "Navigating to VerseActivity with: bookName=" + bookName +
                    ", chapterId=" + chapterId + ", versePosition=" + versePosition +
                    ", verseText=" + verseText);
        }
    }
}
