/*
 * Adapts search results to search_items rows. Each row shows the verse text, with every
 * case-insensitive occurrence of the current query wrapped in a colored font tag, and a line
 * giving book name, chapter and verse. The query field is read on every bind, so setting it and
 * refreshing the list restyles all rows. A row at or past the furthest position animated so far
 * fades in and slides up.
 */
package app.adapters;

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
    public final ArrayList<VerseItem> verses;
    public int lastAnimatedPosition = -1;
    /**
     * An empty query turns highlighting off, and rows show the formatted text unchanged.
     */
    public String query = "";

    public SearchResultAdapter(Context context, ArrayList<VerseItem> verses) {
        this.context = context;
        this.verses = verses;
    }

    @Override
    public int getCount() {
        return verses.size();
    }

    @Override
    public Object getItem(int position) {
        return verses.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        SearchHolder holder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.search_items, parent, false);
            holder = new SearchHolder();
            holder.titleView = view.findViewById(R.id.titleTextView);
            holder.detailsView = view.findViewById(R.id.detailsTextView);
            view.setTag(holder);
        } else {
            holder = (SearchHolder) view.getTag();
        }

        VerseItem verse = verses.get(position);
        String cleanHtml = HtmlFormatter.format(verse.verseText);
        // In the replacement, $1 reinserts the matched text itself, so its casing is kept: the
        // query "lord" turns "Lord" into "<font color='#654a4e'>Lord</font>".
        String highlightedText;
        if (query.isEmpty()) {
            highlightedText = cleanHtml;
        } else {
            // The query is matched literally, case-insensitively
            highlightedText = cleanHtml.replaceAll("(?i)(" + Pattern.quote(query) + ")", "<font color='#654a4e'>$1</font>");
        }

        holder.titleView.setText(Html.fromHtml(highlightedText));
        holder.detailsView.setText(verse.bookName + " " + verse.chapterNumber + " : " + verse.verseNumber);

        // Only rows at or beyond the furthest position seen are animated, so scrolling back up
        // does not replay the effect. The starting value of -1 lets row 0 animate, and because the
        // test uses >=, rebinding the furthest row animates it again.
        if (position >= lastAnimatedPosition) {
            lastAnimatedPosition = position;

            view.setAlpha(0f);
            view.setTranslationY(200f);
            view.animate()
                    .alpha(1f)
                    .translationY(0f)
                    .setDuration(300)
                    .setInterpolator(new OvershootInterpolator())
                    .start();
        }

        return view;
    }

    public static final class SearchHolder {
        public TextView titleView;
        public TextView detailsView;
    }

}
