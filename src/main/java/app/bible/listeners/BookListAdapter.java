/*
 * Shows BookItem rows in a RecyclerView, each with its title and a chapter-count subtitle.
 * onCreateViewHolder inflates the row layout into a BookViewHolder. onBindViewHolder fills that
 * holder for one position and attaches a BookClickListener, which receives this adapter, the book
 * and its position.
 */
package app.bible.listeners;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.smart.cross6.R;

import callbacks.BookSelectionListener;
import app.bible.ui2.BookClickListener;

import java.util.ArrayList;

public final class BookListAdapter extends RecyclerView.Adapter {
    public ArrayList<BookItem> books;
    public BookSelectionListener listener;

    public BookListAdapter(ArrayList<BookItem> books, BookSelectionListener listener) {
        this.books = books;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflate the layout for individual book item
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_book, parent, false);
        return new BookViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      // Bind data to views
      BookViewHolder bookHolder = (BookViewHolder) holder;
      BookItem book = books.get(position);
      bookHolder.titleView.setText(book != null ? book.title : "Unknown Book");
      // A null entry shows "Unknown Book" in both views; otherwise a count of 3 reads "3
      // Chapters".
      bookHolder.subtitleView.setText(book != null ? book.chapterCount + " Chapters" : "Unknown Book");
      // Selecting the title lets a marquee ellipsize, if the layout sets one, scroll long titles.
      bookHolder.titleView.setSelected(true);

    // Handle book selection
    bookHolder.itemView.setOnClickListener(new BookClickListener(this, book,position));
}

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of throwing.
        return books != null ? books.size() : 0;
    }

    public final class BookViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView subtitleView;

        public BookViewHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.bookTextView);
            subtitleView = view.findViewById(R.id.bookSubtitleTextView);
        }
    }
}
