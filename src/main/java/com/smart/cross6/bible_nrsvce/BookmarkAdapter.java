/*
 * Adapts a list of Bookmark records to RecyclerView rows inflated from bookmark_item, one row per
 * list entry, null entries included. Each bind fills the five text views cached by
 * BookmarkViewHolder and puts placeholder text where the book name, formatted verse text or
 * timestamp is null. It also gives the row a BookmarkOpenClickListener built from this adapter,
 * mode 1 and the bookmark.
 */
package com.smart.cross6.bible_nrsvce;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.adapters.Bookmark;

import com.smart.cross6.R;

import java.util.ArrayList;
import java.util.List;

import packages.HtmlFormatter;
import w6.BookmarkOpenClickListener;

/**
 * Binds Bookmark entries to rows. Row taps use BookmarkOpenClickListener, not the stored clickListener.
 */
public final class BookmarkAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public List<Bookmark> bookmarks;
    public BookmarkItemListener clickListener;

    // Interface for click events
    public interface BookmarkItemListener {

    }

    public BookmarkAdapter(Context context, ArrayList<Bookmark> bookmarks, BookmarkItemListener listener) {
        this.context = context;
        this.bookmarks = bookmarks != null ? bookmarks : new ArrayList<>(); // Ensure bookmarks is not null
        this.clickListener = listener;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets the parent supply layout params while
        // RecyclerView adds the row itself.
        View itemView = LayoutInflater.from(context).inflate(R.layout.bookmark_item, parent, false);
        return new BookmarkViewHolder(itemView);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only returns BookmarkViewHolder.
        BookmarkViewHolder bookmarkHolder = (BookmarkViewHolder) holder;
        // A position outside the list leaves the holder unchanged instead of throwing from get.
        if (position >= 0 && position < bookmarks.size()) {
            Bookmark bookmark = bookmarks.get(position);
            // getItemCount counts null entries too, so they still get a row. The else branch
            // blanks every field because holders are recycled and would otherwise show text from
            // an earlier bookmark.
            if (bookmark != null) {
                bookmarkHolder.chapterNameView.setText(bookmark.bookName != null ? bookmark.bookName : "Unknown Book");
                // Number and separator are joined before String.valueOf, so chapter 3 shows "3 : "
                // and verse 12 shows "12 ". Side by side the two views read "3 : 12 ".
                bookmarkHolder.chapterNumberView.setText(String.valueOf(bookmark.chapterNumber+" : "));
                bookmarkHolder.verseNumberView.setText(String.valueOf(bookmark.verseNumber+" "));
                // HtmlFormatter.format runs twice per bind, once for the null test and once for
                // the shown value. "No Verse Text" appears only when it returns null.
                bookmarkHolder.verseTextView.setText(HtmlFormatter.format(bookmark.verseText) != null ? HtmlFormatter.format(bookmark.verseText) : "No Verse Text");
                bookmarkHolder.timestampView.setText(bookmark.timeStamp != null ? bookmark.timeStamp : "No Timestamp");
                bookmarkHolder.itemView.setOnClickListener(new BookmarkOpenClickListener(this,1,bookmark));
            } else {
                // Handle null bookmark
                bookmarkHolder.chapterNameView.setText("");
                bookmarkHolder.chapterNumberView.setText("");
                bookmarkHolder.verseNumberView.setText("");
                bookmarkHolder.verseTextView.setText("");
                bookmarkHolder.timestampView.setText("");
            }
        }
    }

    @Override
    public final int getItemCount() {
        return bookmarks.size();
    }

    // ViewHolder class to hold the views for each item
    public static final class BookmarkViewHolder extends RecyclerView.ViewHolder {
        public TextView chapterNameView, chapterNumberView, verseNumberView, verseTextView, timestampView;

        /**
         * The view lookups happen once per holder, so later binds only set text.
         */
        public BookmarkViewHolder(View itemView) {
            super(itemView);
            chapterNameView = itemView.findViewById(R.id.chapterName);
            chapterNumberView = itemView.findViewById(R.id.chapz);
            verseNumberView = itemView.findViewById(R.id.verse);
            verseTextView = itemView.findViewById(R.id.verseText);
            timestampView = itemView.findViewById(R.id.datebookMarked);
        }
    }
}
