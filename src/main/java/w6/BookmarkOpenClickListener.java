/*
 * owner and item are held as Object and cast only inside the branch for their kind. Kind 1
 * therefore needs a BookmarkAdapter owner and a Bookmark item, or the click throws
 * ClassCastException. That branch copies five bookmark fields into extras of an explicit Intent
 * for RevisedVerseActivity and starts it from the adapter's context.
 */
package w6;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.smart.cross6.bible_nrsvce.BookmarkAdapter;
import com.smart.cross6.bible_nrsvce.RevisedVerseActivity;

import app.adapters.Bookmark;

/**
 * Row click of the NRSV-CE bookmark list (app code despite the package name). kind 1: the bookmark
 * opens its chapter (verse_positions) scrolled to the verse (positions).
 */
public final class BookmarkOpenClickListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;
    public final Object item;

    public BookmarkOpenClickListener(Object owner, int kind, Object item) {
        this.owner = owner;
        this.kind = kind;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 1: {
                Context context = ((BookmarkAdapter) owner).context;
                Bookmark bookmark = (Bookmark) item;
                // The same context both addresses the Intent and starts it.
                Intent intent = new Intent(context, RevisedVerseActivity.class);
                intent.putExtra("book_names", bookmark.bookName);
                intent.putExtra("chapter_ids", bookmark.chapterId);
                intent.putExtra("verse_positions", bookmark.chapterNumber);
                intent.putExtra("positions", bookmark.position);
                intent.putExtra("total_chapters", bookmark.totalChapters);
                context.startActivity(intent);
                break;
            }
            // Any other kind makes the click a no-op.
            default:
                break;
        }
    }
}
