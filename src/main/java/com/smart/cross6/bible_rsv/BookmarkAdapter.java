/*
 * Turns a list of Bookmark records into RecyclerView rows, one row per list entry. The constructor
 * swaps a null list for an empty one. onCreateViewHolder inflates the row layout into a
 * BookmarkViewHolder that caches five text views. onBindViewHolder fills those views from the
 * bookmark at that position and attaches a BookmarkItemClickListener built from this adapter and
 * that bookmark. The bookmarks field is public and read on every bind, so anyone who changes it
 * must notify the adapter.
 */
package com.smart.cross6.bible_rsv;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import packages.HtmlFormatter;

import app.adapters.Bookmark;
import app.adapters.BookmarkItemClickListener;

import com.smart.cross6.R;

import java.util.ArrayList;
import java.util.List;

public final class BookmarkAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public List<Bookmark> bookmarks;
    public BookmarkAdapter.BookmarkClickListener clickListener;

    public BookmarkAdapter(Context context, ArrayList<Bookmark> bookmarks, BookmarkAdapter.BookmarkClickListener clickListener) {
        this.context = context;
        // A null argument becomes an empty list, so getItemCount returns 0 instead of failing.
        this.bookmarks = bookmarks == null ? new ArrayList<>() : bookmarks;
        this.clickListener = clickListener;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // The parent supplies the layout params, but attachToRoot is false because RecyclerView
        // adds the row itself.
        View view = inflater.inflate(R.layout.bookmark_item, parent, false);
        BookmarkViewHolder holder = new BookmarkViewHolder(view);
        return holder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        BookmarkViewHolder holder = (BookmarkViewHolder) viewHolder;
        // Positions outside the list are skipped, so the holder keeps whatever text it last
        // showed.
        if (position >= 0 && position < bookmarks.size()) {
            Bookmark bookmark = bookmarks.get(position); // Get bookmark at the given position
            if (bookmark != null) {
                holder.chapterNameView.setText(bookmark.bookName != null ? bookmark.bookName : "Unknown Book");
                // For chapter 3, verse 16 these two views read "3 : " and "16 ", side by side.
                holder.chapterView.setText(bookmark.chapterNumber + " : ");
                holder.verseView.setText(String.valueOf(bookmark.verseNumber + " "));
                // The formatted text is used only when HtmlFormatter.format returns non-null;
                // otherwise the placeholder is shown.
                holder.verseTextView.setText(HtmlFormatter.format(bookmark.verseText) != null
                        ? HtmlFormatter.format(bookmark.verseText) : "No Verse Text");
                holder.dateView.setText(bookmark.dateText != null ? bookmark.dateText : "No Timestamp");
                // Set a click listener
                holder.itemView.setOnClickListener(new BookmarkItemClickListener(
                                this, bookmark));
            } else {
                // Handle case where bookmark is null
                holder.chapterNameView.setText("");
                holder.chapterView.setText("");
                holder.verseView.setText("");
                holder.verseTextView.setText("");
                holder.dateView.setText("");
            }
        }
    }


    @Override
    public final int getItemCount() {
        return bookmarks.size();
    }

    public static final class BookmarkViewHolder extends RecyclerView.ViewHolder {
        public TextView chapterNameView, chapterView, verseView, verseTextView, dateView;
        public BookmarkViewHolder(View itemView) {
            super(itemView);
            chapterNameView = itemView.findViewById(R.id.chapterName);
            chapterView = itemView.findViewById(R.id.chapz);
            verseView = itemView.findViewById(R.id.verse);
            verseTextView = itemView.findViewById(R.id.verseText);
            dateView = itemView.findViewById(R.id.datebookMarked);

        }
    }

    public interface BookmarkClickListener {
    }
}
