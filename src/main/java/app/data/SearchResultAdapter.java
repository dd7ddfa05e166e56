/*
 * Feeds a ListView with verse search results, showing each verse's formatted text with the search
 * term coloured, plus its book, chapter and verse. Rows fade and slide in as the list scrolls
 * forward. The query field is set by the caller and read on every getView.
 */
package app.data;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.smart.cross6.R;

import packages.HtmlFormatter;

import java.util.ArrayList;
import java.util.regex.Pattern;

public final class SearchResultAdapter extends BaseAdapter {
    public final Context context;

    public final ArrayList<VerseRecord> items;
    /**
     * Empty by default, which turns highlighting off.
     */
    public String query = "";


    /**
     * Starts at -1 so the first row shown animates.
     */
    public int lastAnimatedPosition = -1;


    public SearchResultAdapter(Context context, ArrayList<VerseRecord> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SearchViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.search_items, parent, false);
            holder = new SearchViewHolder();
            holder.titleText = convertView.findViewById(R.id.titleTextView);
            holder.detailsText = convertView.findViewById(R.id.detailsTextView);
            convertView.setTag(holder);
        } else {
            holder = (SearchViewHolder) convertView.getTag();
        }
        VerseRecord verseRecord = items.get(position);
        String verseText = HtmlFormatter.format(verseRecord.verseText);
        if (!this.query.isEmpty()) {
            // Pattern.quote makes characters such as "." or "(" in the query match literally, and
            // (?i) with $1 keeps the matched text's own case: the query "lord" wraps "Lord" in the
            // font tag unchanged.
            verseText = verseText.replaceAll("(?i)(" + Pattern.quote(this.query) + ")", "<font color='#654a4e'>$1</font>");
        }

        holder.titleText.setText(Html.fromHtml(verseText));
        // Shows, for example, "John 3 : 16".
        holder.detailsText.setText(verseRecord.bookName + " " + verseRecord.chapterNumber + " : " + verseRecord.versePosition);

        // Animate items at or beyond the last animated position
        if (position >= lastAnimatedPosition) {
            // Scrolling back binds smaller positions, which appear without animation; a position
            // equal to the last one animates again.
            lastAnimatedPosition = position;
            convertView.setAlpha(0f);
            convertView.setTranslationY(200f);
            convertView.animate()
                    .alpha(1f)
                    .translationY(0f)
                    .setDuration(300)
                    .setInterpolator(new OvershootInterpolator())
                    .start();
        }

        return convertView;

    }



    public static final class SearchViewHolder {
        public TextView titleText;
        public TextView detailsText;


    }
}
