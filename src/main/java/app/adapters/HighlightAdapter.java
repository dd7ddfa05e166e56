/*
 * Feeds an AdapterView with highlighted verses. Each highlit_items_rsv row shows a title, a label,
 * the verse position, formatted text and a date, plus a floating button tinted in the verse's
 * highlight color. Positions map directly to list indexes, which also serve as item ids. An entry
 * with no highlight color still occupies a row, but that row's card is hidden and emptied, which
 * is why getView inflates a new view rather than reuse such a row.
 */
package app.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.smart.cross6.R;

import packages.HtmlFormatter;

import java.util.ArrayList;

public final class HighlightAdapter extends BaseAdapter {
    public ArrayList<VerseItem> highlights;
    public Context context;
    /**
     * The raw list is read as VerseItem elements, and getView throws ClassCastException on any
     * other element type.
     */
    public HighlightAdapter(Context context, ArrayList highlights) {
        this.highlights = highlights;
        this.context = context;
    }

    @Override
    public int getCount() {
        return highlights.size();
    }

    @Override
    public Object getItem(int position) {
        return highlights.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(int position, View view, ViewGroup parent) {
        HighlightHolder holder;
        // The holder is created only for a freshly inflated view, and recycled views reuse the
        // tagged holder unless their card was hidden and emptied.
        if (view == null || ((HighlightHolder) view.getTag()).cardView.getVisibility() == View.GONE) {
            LayoutInflater inflater = LayoutInflater.from(context);
            view = inflater.inflate(R.layout.highlit_items_rsv, parent, false);
            holder = new HighlightHolder(view);
            view.setTag(holder);
        } else {
            holder = (HighlightHolder) view.getTag();
        }

        VerseItem verse = highlights.get(position);

        holder.chapterNameView.setText(verse.title);
        holder.chapterView.setText(verse.label + " : ");
        holder.verseView.setText(String.valueOf(verse.position));
        // The text passes through HtmlFormatter and is then parsed as HTML, so any markup left
        // after formatting is rendered rather than shown.
        holder.verseTextView.setText(Html.fromHtml(HtmlFormatter.format(verse.text)));
        holder.dateView.setText(verse.dateText);

        if (verse.highlightColor != null) {
            // Color.parseColor accepts strings such as "#RRGGBB" and throws
            // IllegalArgumentException for an unparseable string.
            holder.fabView.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(verse.highlightColor)));
        } else {
            // removeAllViews detaches the holder's text views from the card, so this view cannot
            // be rebound later. The GONE check at the top of getView exists for this case.
            holder.cardView.setCardBackgroundColor(Color.TRANSPARENT);
            holder.verseTextView.setBackgroundColor(Color.TRANSPARENT);
            holder.cardView.setVisibility(View.GONE);
            holder.cardView.removeAllViews();
        }

        return view;
    }

    public static final class HighlightHolder {
        public TextView chapterNameView;
        public TextView chapterView;
        public TextView verseView;
        public TextView verseTextView;
        public TextView dateView;
        public CardView cardView;
        public FloatingActionButton fabView;

        /**
         * Looks each child up once, so getView can rebind a recycled row without repeating
         * findViewById.
         */
        public HighlightHolder(View view) {
            chapterNameView = view.findViewById(R.id.chapterName);
            chapterView = view.findViewById(R.id.chapz);
            verseView = view.findViewById(R.id.verse);
            verseTextView = view.findViewById(R.id.verseText);
            dateView = view.findViewById(R.id.datebookMarked);
            cardView = view.findViewById(R.id.parent);
            fabView = view.findViewById(R.id.fab);

        }
    }

}
