/*
 * Shows a list of books in a RecyclerView, one inflated row per BookInfo, binding its title,
 * English title, chapter count and title color. The list and the listener are held in public
 * fields set at construction. RecyclerView calls getItemCount, then onCreateViewHolder and
 * onBindViewHolder for each visible row. Each bound row gets its own click listener built from the
 * adapter, the book and its position.
 */
package app.adapters;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import callbacks.BookSelectionListener;
import app.bible.ui2.VerseActionClickListener;

import com.smart.cross6.R;

import java.util.ArrayList;

public final class BookListAdapter extends RecyclerView.Adapter<BookListAdapter.BookViewHolder> {
    /**
     * May be null, in which case getItemCount reports zero rows; single entries may also be null.
     */
    public ArrayList<BookInfo> books;
    public BookSelectionListener listener;

    public final class BookViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView englishTitleView;
        public TextView subtitleView;

        public BookViewHolder(View itemView) {
            super(itemView);

            titleView = itemView.findViewById(R.id.bookTextView);
            englishTitleView = itemView.findViewById(R.id.englishBookTextView);
            subtitleView = itemView.findViewById(R.id.bookSubtitleTextView);
        }
    }

    public BookListAdapter(ArrayList<BookInfo> books, BookSelectionListener listener) {
        super();
        this.books = books;
        this.listener = listener;
    }

    @Override
    public final BookViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_book_rsv, parent, false);
        return new BookViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(BookViewHolder holder, int position) {
        // A null entry shows "Unknown Book" in all three text fields and leaves the title color as
        // it was.
        BookInfo book = books.get(position);
        holder.titleView.setText(book != null ? book.title : "Unknown Book");
        // Example: a book with chapterCount 50 shows "50 Chapters".
        holder.subtitleView.setText(book != null ? book.chapterCount + " Chapters" : "Unknown Book");
        holder.englishTitleView.setSelected(true);
        holder.englishTitleView.setText(book != null ? book.englishTitle : "Unknown Book");
        holder.titleView.setSelected(true);
        if (book != null) {
            // book.color must be a string Color.parseColor accepts, such as "#RRGGBB"; otherwise
            // it throws IllegalArgumentException.
            holder.titleView.setTextColor(Color.parseColor(book.color));
        }

        holder.itemView.setOnClickListener(new VerseActionClickListener(this, book, position));
    }

    @Override
    public final int getItemCount() {
        return books != null ? books.size() : 0;
    }
}
