/*
 * Shows books in a RecyclerView. Each row is inflated from item_book and filled with the book's
 * title and chapter count. Each row also gets a BookClickListener, which passes the row position
 * to the shared BookSelectionListener.
 */
package app.bible.ui2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.smart.cross6.R;

import java.util.ArrayList;

import app.bible.listeners.BookItem;

import callbacks.BookSelectionListener;

public final class BookAdapter extends RecyclerView.Adapter<BookAdapter.BookViewHolder> {
    public ArrayList<BookItem> books;
    public BookSelectionListener listener;

    public BookAdapter(ArrayList<BookItem> books, BookSelectionListener listener) {
        this.books = books;
        this.listener = listener;
    }

    @Override
    public BookViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_book, parent, false);
        return new BookViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BookViewHolder holder, int position) {
        BookItem book = books.get(position);
        // A null entry still gets a row, with "Unknown Book" in both text views; its
        // BookClickListener ignores taps because the book is null.
        holder.titleView.setText(book != null ? book.title : "Unknown Book");
        // Example: a book with chapterCount 50 shows "50 Chapters".
        holder.subtitleView.setText(book != null ? book.chapterCount + " Chapters" : "Unknown Book");
        // If the layout gives the title marquee ellipsizing, it scrolls only while selected, so
        // each bind selects it.
        holder.titleView.setSelected(true);
        holder.itemView.setOnClickListener(new BookClickListener(this, book, position));
    }

    @Override
    public int getItemCount() {
        // A null list gives an empty view, so onBindViewHolder is never called on it.
        return books != null ? books.size() : 0;
    }

    public final class BookViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView subtitleView;

        public BookViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.bookTextView);
            subtitleView = itemView.findViewById(R.id.bookSubtitleTextView);
        }
    }
}
