package app.bible.ui2;

import android.view.View;

/**
 * Forwards a book row click to the adapter's listener as a position, not as a book.
 */
public final class BookClickListener implements View.OnClickListener {
    public final BookAdapter bookAdapter;

    public final Book book;

    public final int position;

    public BookClickListener(BookAdapter bookAdapter, Book book, int position) {
        this.bookAdapter = bookAdapter;
        this.book = book;
        this.position = position;
    }

    public final void onClick(View view) {
        // Clicks on a null entry are ignored.
        if (this.book != null) {
            this.bookAdapter.listener.onItemClick(this.position);
        }
    }
}
