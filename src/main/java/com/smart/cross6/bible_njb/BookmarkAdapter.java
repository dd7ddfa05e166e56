/*
 * Binds a list of Bookmark records to RecyclerView rows inflated from bookmark_item, one row per
 * record. onCreateViewHolder inflates a row and wraps it in a BookmarkViewHolder, which looks up
 * its five text views once. onBindViewHolder fills those views from the record at the requested
 * position. The list passed to the constructor is kept by reference, so the caller's later changes
 * to it appear once the adapter is notified.
 */
package com.smart.cross6.bible_njb;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.bible.listeners.ActionClickListener;
import app.adapters.Bookmark;

import com.smart.cross6.R;

import packages.HtmlFormatter;

import java.util.ArrayList;
import java.util.List;

public final class BookmarkAdapter extends RecyclerView.Adapter<BookmarkAdapter.BookmarkViewHolder> {

    public Context context;
    /**
     * Never null after construction, because a null argument becomes an empty list, so size() and
     * get() need no null check.
     */
    public List<Bookmark> items;
    public BookmarkItemListener listener;


    public BookmarkAdapter(Context context, ArrayList<Bookmark> items, BookmarkItemListener listener) {
        this.context = context;
        this.items = items != null ? items : new ArrayList<>();
        this.listener = listener;
    }

    @Override
    public BookmarkViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.bookmark_item, parent, false);
        return new BookmarkViewHolder(view);

    }

    public interface BookmarkItemListener {

    }

    @Override
    public void onBindViewHolder(BookmarkViewHolder holder, int position) {
        // An out-of-range position leaves the row as it was. For example, position 3 with 3 items
        // returns here.
        if (position < 0 || position >= items.size()) {
            return;
        }

        Bookmark item = items.get(position);
        if (item != null) {
            holder.chapterNameView.setText(item.bookName != null ? item.bookName : "Unknown Book");
            // The numbers are joined into text such as "3 : " and "16 ", so setText receives a
            // string and not an int resource id.
            holder.chapterView.setText(item.chapterNumber + " : ");
            holder.verseNumberView.setText(item.verseNumber + " ");
            holder.verseTextView.setText(HtmlFormatter.format(item.verseText) != null ? HtmlFormatter.format(item.verseText) : "No Verse Text");
            holder.dateView.setText(item.timeStamp != null ? item.timeStamp : "No Timestamp");
            // A new listener is set on every bind, so a recycled row carries the record it
            // currently shows.
            holder.itemView.setOnClickListener(new ActionClickListener(this, 0,item));
        } else {
            holder.chapterNameView.setText("");
            holder.chapterView.setText("");
            holder.verseNumberView.setText("");
            holder.verseTextView.setText("");
            holder.dateView.setText("");
        }
    }


    @Override
    public int getItemCount() {
        return items.size();
    }
    public static final class BookmarkViewHolder extends RecyclerView.ViewHolder{
        public TextView chapterNameView, chapterView, verseNumberView, verseTextView, dateView;
        public BookmarkViewHolder(View bookmarkItem) {
            super(bookmarkItem);
            chapterNameView = bookmarkItem.findViewById(R.id.chapterName);
            chapterView = bookmarkItem.findViewById(R.id.chapz);
            verseNumberView = bookmarkItem.findViewById(R.id.verse);
            verseTextView = bookmarkItem.findViewById(R.id.verseText);
            dateView = bookmarkItem.findViewById(R.id.datebookMarked);

        }


    }
}
