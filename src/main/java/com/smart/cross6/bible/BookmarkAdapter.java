/*
 * Shows a list of Bookmark records as RecyclerView rows. onCreateViewHolder inflates
 * bookmark_item, and BookmarkViewHolder looks up the row's five text views once. onBindViewHolder
 * fills those views from the bookmark at that position and attaches a BookmarkClickListener built
 * from the adapter and that entry. The list is kept by reference, so whoever changes it must
 * notify the adapter.
 */
package com.smart.cross6.bible;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.smart.cross6.R;

import java.util.ArrayList;
import java.util.List;

import app.adapters.Bookmark;
import app.bible.ui2.BookmarkClickListener;

public final class BookmarkAdapter
        extends RecyclerView.Adapter
{
  /**
   * getItemCount and onBindViewHolder both read this list directly, so it must not be null once
   * the adapter is attached.
   */
  public List<Bookmark> items;
  public OnBookmarkClickListener listener;
  public Context context;

  /**
   * The context is only used to get a LayoutInflater for new rows.
   */
  public BookmarkAdapter(Context context, ArrayList<Bookmark> itemList, OnBookmarkClickListener listener) {
        this.context = context;
        this.items = itemList;
        this.listener = listener;
    }

  @Override
  public int getItemCount()
  {
    return this.items.size();
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
  {
    // Passing parent with attachToRoot false applies the layout params from the XML and leaves
    // adding the view to the RecyclerView.
    View view = LayoutInflater.from(this.context).inflate(R.layout.bookmark_item, parent, false);
    return new BookmarkViewHolder(view);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
  {
    BookmarkViewHolder viewHolder = (BookmarkViewHolder)holder;
    // A position outside the list leaves the holder as it is instead of throwing
    // IndexOutOfBoundsException.
    if ((position < 0) || (position >= this.items.size())) {
      return;
    }
    Bookmark entry = this.items.get(position);
    // A null entry blanks all five fields, so a recycled row does not keep the previous bookmark's
    // text.
    if (entry == null)
    {
    viewHolder.chapterNameView.setText("");
    viewHolder.chapterNumberView.setText("");
    viewHolder.verseNumberView.setText("");
    viewHolder.verseTextView.setText("");
    viewHolder.bookmarkDateView.setText("");
    }
    else
    {
    TextView tview = viewHolder.chapterNameView;
    String str = entry.bookName;
    if (str == null) {
        str = "Unknown Book";
    }
    tview.setText(str);
    // For chapter 3, verse 16, the two views read "3 : " and "16 ", which appear together as "3 :
    // 16".
    viewHolder.chapterNumberView.setText(entry.chapterNumber + " : ");
    viewHolder.verseNumberView.setText(String.valueOf(entry.verseNumber + " "));
    tview = viewHolder.verseTextView;
    str = entry.verseText;
    if (str == null) {
        str = "No Verse Text";
    }
    tview.setText(str);
    tview = viewHolder.bookmarkDateView;
    str = entry.timeStamp;
    if (str == null) {
        str = "No Timestamp";
    }
    tview.setText(str);
    // The listener captures this adapter and the bound entry, so each row's click refers to its
    // own bookmark.
    viewHolder.itemView.setOnClickListener(new BookmarkClickListener(this, entry));
    }
  }

  /**
   * Holds the row's views so that binding does not repeat findViewById calls.
   */
  public static final class BookmarkViewHolder
          extends RecyclerView.ViewHolder
  {
    public TextView chapterNameView;
    public TextView chapterNumberView;
    public TextView verseNumberView;
    public TextView verseTextView;
    public TextView bookmarkDateView;

    public BookmarkViewHolder(View itemView) {
            super(itemView);
            chapterNameView = itemView.findViewById(R.id.chapterName);
            chapterNumberView = itemView.findViewById(R.id.chapz);
            verseNumberView = itemView.findViewById(R.id.verse);
            verseTextView = itemView.findViewById(R.id.verseText);
            bookmarkDateView = itemView.findViewById(R.id.datebookMarked);
        }
  }

  /**
   * This interface declares no methods, and the adapter only stores an instance of it.
   */
  public static abstract interface OnBookmarkClickListener {}

}
