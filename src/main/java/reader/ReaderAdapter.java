/*
 * Verse-list adapter that also styles the surrounding screen: every bind recolours the activity's
 * parent layout and chapter title from the saved background colour. selectedPosition drives an
 * underline, and callers drop it through clearSelection.
 */
package reader;

import android.graphics.Color;
import android.graphics.Paint;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;

import app.bible.listeners.VerseItem;
import app.handlers.ViewHolderClickListener;
import callbacks.BookSelectionListener;

import com.smart.cross6.R;
import com.smart.cross6.bible.VerseActivity;

import java.util.ArrayList;

import packages.HtmlFormatter;

/**
 * Translation 1's verse list (the NJB VerseAdapter adapted to bible.VerseActivity). A tapped row
 * is underlined and reported to the listener; backgroundColor comes from Setting/backgroundColor.
 */
public final class ReaderAdapter extends RecyclerView.Adapter<ReaderAdapter.ReaderHolder> {
    public final VerseActivity context;
    public final BookSelectionListener listener;
    /**
     * Not final and may be null; getItemCount treats null as an empty chapter.
     */
    public ArrayList<VerseItem> verses;
    public String backgroundColor;
    public int selectedPosition = -1;

    public ReaderAdapter(VerseActivity context, ArrayList<VerseItem> verses, BookSelectionListener listener) {
        this.context = context;
        this.verses = verses;
        this.listener = listener;
        // Read once here. A colour saved later is not seen until backgroundColor is reassigned or
        // a new adapter is built.
        this.backgroundColor = context.getSharedPreferences("Setting", Context.MODE_PRIVATE).getString("backgroundColor", "#FFFFFF");
    }

    public static final class ReaderHolder extends RecyclerView.ViewHolder {
        public final TextView verseTextView;
        public final TextView verseNumberView;

        public ReaderHolder(View v) {
            super(v);
            verseTextView = v.findViewById(R.id.verseText);
            verseNumberView = v.findViewById(R.id.verse);
        }
    }

    @Override
    public int getItemCount() {
        return verses != null ? verses.size() : 0;
    }

    @Override
    public ReaderHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ReaderHolder(LayoutInflater.from(context).inflate(R.layout.item_verse, parent, false));
    }

    @Override
    public void onBindViewHolder(ReaderHolder holder, int position) {
        VerseItem verseItem = verses.get(position);
        // fromHtml followed by toString drops the markup and keeps plain text, which is then
        // passed to HtmlFormatter.format.
        holder.verseTextView.setText(HtmlFormatter.format(Html.fromHtml(verseItem.verseText).toString()));
        holder.verseNumberView.setText(String.valueOf(verseItem.verseNumber));
        // Only these three exact strings count as dark. Any other value, even one that differs
        // only in letter case, gets the light text colours.
        boolean dark = backgroundColor.equals("#282828") || backgroundColor.equals("#242424") || backgroundColor.equals("#1c1c1c");
        int paintFlags = holder.verseTextView.getPaintFlags();
        // Both branches are needed because a recycled holder may still carry the underline from
        // another position.
        holder.verseTextView.setPaintFlags(position == selectedPosition ? paintFlags | Paint.UNDERLINE_TEXT_FLAG : paintFlags & ~Paint.UNDERLINE_TEXT_FLAG);
        holder.verseTextView.setTextColor(dark ? Color.WHITE : Color.parseColor("#333333"));
        holder.verseNumberView.setTextColor(dark ? Color.CYAN : Color.parseColor("#654a4e"));
        // Color.parseColor throws IllegalArgumentException on a malformed value, so the saved
        // preference must hold a valid colour string.
        context.parentLayout.setBackgroundColor(Color.parseColor(backgroundColor));
        context.chapterTitle.setTextColor(dark ? Color.CYAN : Color.parseColor("#654a4e"));
        // bookName carries the verse highlight colour here. Null means no highlight, and 0 gives a
        // transparent background.
        holder.itemView.setBackgroundColor(verseItem.bookName != null ? Color.parseColor(verseItem.bookName) : 0);
        holder.itemView.setOnClickListener(new ViewHolderClickListener(this, 1, holder));
    }

    public void clearSelection() {
        // Redraws the old row so its underline is removed before the position is reset.
        if (selectedPosition != -1) {
            notifyItemChanged(selectedPosition);
        }
        selectedPosition = -1;
    }
}
