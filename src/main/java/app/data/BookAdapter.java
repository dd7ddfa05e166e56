/*
 * Binds a list of books to a RecyclerView, one row per book showing its title and chapter count.
 * Tapping a row goes through ProgressClickListener, which forwards the row position to the
 * BookSelectionListener held here.
 */
package app.data;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.smart.cross6.R;

import app.bible.listeners.BookItem;

import callbacks.BookSelectionListener;

import java.util.ArrayList;

public final class BookAdapter extends RecyclerView.Adapter<BookAdapter.BookViewHolder> {
    /**
     * Shared with the caller and read directly; a null list shows zero rows.
     */
    public ArrayList<BookItem> books;
    public BookSelectionListener listener;

    public BookAdapter(ArrayList<BookItem> books, BookSelectionListener listener) {
        this.books = books;
        this.listener = listener;
    }

    @Override
    public BookViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_book_revised, parent, false);
        return new BookViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BookViewHolder holder, int position) {
        // Runs on every bind, so each recycled row gets a fresh click listener carrying its
        // current position.
        BookItem book = books.get(position);

        // The subtitle field holds a colour string for the title, and Color.parseColor throws
        // IllegalArgumentException on text it cannot read as a colour.
        String textColor = book.subtitle;
        holder.titleText.setText(book.title);
        holder.titleText.setTextColor(Color.parseColor(textColor));
        // A book with 50 chapters shows "50 Chapters".
        holder.subtitleText.setText(book.chapterCount + " Chapters");

        // Make the book text view selected
        holder.titleText.setSelected(true);

        // Set up the click listener
        holder.itemView.setOnClickListener(new ProgressClickListener(this, book, position));
    }

    @Override
    public int getItemCount() {
        return books != null ? books.size() : 0;
    }

    public final class BookViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText;
        public TextView subtitleText;

        public BookViewHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.bookTextView);
            subtitleText = itemView.findViewById(R.id.bookSubtitleTextView);
        }
    }
}
