package app.bible.ui2;

import android.view.View;

import app.bible.listeners.BookItem;
import app.bible.listeners.BookListAdapter;

/**
 * Forwards a book row click to the adapter's listener as a position, not as a book. The adapter is
 * a BookAdapter (translation 1) or a BookListAdapter (NJB); the other field stays null.
 */
public final class BookClickListener implements View.OnClickListener {
    public final BookAdapter bookAdapter;

    public final BookListAdapter bookListAdapter;

    public final BookItem book;

    public final int position;

    public BookClickListener(BookListAdapter bookListAdapter, BookItem book, int position) {
        this.bookAdapter = null;
        this.bookListAdapter = bookListAdapter;
        this.book = book;
        this.position = position;
    }

    public BookClickListener(BookAdapter bookAdapter, BookItem book, int position) {
        this.bookAdapter = bookAdapter;
        this.bookListAdapter = null;
        this.book = book;
        this.position = position;
    }

    public final void onClick(View view) {
        // Clicks on a null entry are ignored.
        if (this.book != null) {
            (this.bookAdapter != null ? this.bookAdapter.listener : this.bookListAdapter.listener).onItemSelected(this.position);
        }
    }
}
