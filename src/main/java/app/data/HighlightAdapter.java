/*
 * Feeds a ListView with highlighted verses, one row per VerseRecord, showing book, label, verse
 * number, formatted text and date. A record's colour tints the row's floating button, and a record
 * with no colour has its card hidden and emptied. Such emptied rows are never reused, because
 * getView inflates a fresh row whenever the recycled one's card is gone.
 */
package app.data;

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
    /**
     * Read directly by the adapter; a null list makes getCount throw.
     */
    public ArrayList<VerseRecord> highlights;
    public Context context;

    public HighlightAdapter(Context context, ArrayList<VerseRecord> highlights) {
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
        // Ids are plain positions, so they change when the list order changes.
        return position;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Every row inflated here gets its holder as tag, so the cast on a recycled view from this
        // adapter always finds one.
        HighlightViewHolder highlightViewHolder;
        // A new row is inflated when there is none to recycle or the recycled row's card was
        // hidden and emptied. The holder is kept in the tag.
        if (convertView == null
                || ((HighlightViewHolder) convertView.getTag()).cardView.getVisibility() == View.GONE) {
            convertView = LayoutInflater.from(context).inflate(R.layout.highlit_items, parent, false);
            highlightViewHolder = new HighlightViewHolder(convertView);
            convertView.setTag(highlightViewHolder);
        } else {
            highlightViewHolder = (HighlightViewHolder) convertView.getTag();
        }

        VerseRecord highlight = highlights.get(position);

        highlightViewHolder.titleText.setText(highlight.chapterName);
        // A label "Mark" is shown as "Mark : ".
        highlightViewHolder.labelText.setText(highlight.bookLabel + " : ");
        highlightViewHolder.verseNumberText.setText(String.valueOf(highlight.verseNumber));
        // The raw text goes through HtmlFormatter first, then Html.fromHtml renders the markup.
        highlightViewHolder.verseText.setText(Html.fromHtml(HtmlFormatter.format(highlight.highlightedText)));
        highlightViewHolder.dateText.setText(highlight.timeStamp);

        String colorHex = highlight.colorHex;
        if (colorHex != null) {
            // Color.parseColor accepts strings such as "#FFEB3B"; text it cannot parse throws
            // IllegalArgumentException.
            highlightViewHolder.floatingButton.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(colorHex)));
        } else {
            highlightViewHolder.cardView.setCardBackgroundColor(Color.TRANSPARENT);
            highlightViewHolder.verseText.setBackgroundColor(Color.TRANSPARENT);
            // Hiding alone would leave the row's children in place; removing them as well empties
            // the card, which is why such a view must not be recycled.
            highlightViewHolder.cardView.setVisibility(View.GONE);
            highlightViewHolder.cardView.removeAllViews();
        }

        return convertView;
    }


    public static final class HighlightViewHolder {
        public TextView titleText;
        public TextView verseText;
        public TextView verseNumberText;
        public TextView labelText;
        public TextView dateText;
        public FloatingActionButton floatingButton;
        public CardView cardView;

        public HighlightViewHolder(View view) {
            titleText = view.findViewById(R.id.chapterName);
            labelText = view.findViewById(R.id.chapz);
            verseNumberText = view.findViewById(R.id.verse);
            verseText = view.findViewById(R.id.verseText);
            dateText = view.findViewById(R.id.datebookMarked);
            cardView = view.findViewById(R.id.parent);
            floatingButton = view.findViewById(R.id.fab);
        }
    }
}
