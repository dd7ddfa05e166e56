/*
 * ListView adapter for search results. Each row shows a verse's formatted text with every
 * case-insensitive match of the current query coloured, plus a line with chapter name, verse
 * number and position. Rows fade and slide in when shown at or past the furthest position animated
 * so far.
 */
package app.bible.listeners;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.smart.cross6.R;

import java.util.ArrayList;
import java.util.regex.Pattern;

import packages.HtmlFormatter;

public final class SearchAdapter extends BaseAdapter {
	public final Context context;
    public final ArrayList<VerseItem> results;
    public String query = "";
    /**
     * The furthest position animated so far; starting at -1 lets row 0 animate first.
     */
    public int lastAnimatedPosition = -1;

	public static final class SearchHolder {
		public TextView titleView;
		public TextView detailsView;
	}

	public SearchAdapter(Context context, ArrayList<VerseItem> results) {
		this.context = context;
		this.results = results;
	}

	@Override
	public int getCount() {
		return results.size();
	}

	@Override
	public Object getItem(int position) {
		return results.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SearchHolder holder;
		if (convertView == null) {
		convertView = LayoutInflater.from(context)
		.inflate(R.layout.search_items, parent, false);
			holder = new SearchHolder();
	holder.titleView = convertView.findViewById(R.id.titleTextView);
	holder.detailsView = convertView.findViewById(R.id.detailsTextView);
		convertView.setTag(holder);
	} else {
		holder = (SearchHolder) convertView.getTag();
	}
		VerseItem result = results.get(position);
		String plainText = HtmlFormatter.format(result.verseText);
		String highlightedText = plainText;
		if (!query.isEmpty()) {
		// Highlight every match of the query
		String pattern = "(?i)(" + Pattern.quote(query) + ")"; // Case-insensitive
		highlightedText = plainText.replaceAll(pattern,
		"<font color='#654a4e'>$1</font>");
		}
		holder.titleView.setText(Html.fromHtml(highlightedText));
		holder.detailsView.setText(
		result.chapterName + " " + result.verseNumber + " : " +  result.position);
		// Animation logic
		if (position >= lastAnimatedPosition) {
		// This is reached only at or past the mark, so rows above it, seen when scrolling back up,
		// appear without animation. An equal position, such as a rebind of the same row, animates
		// again.
		lastAnimatedPosition = position;
		// Fade + slide animation
		convertView.setAlpha(0f);
		convertView.setTranslationY(200f);

		convertView.animate()
		.alpha(1f)
		.translationY(0)
		.setDuration(300)
		.setInterpolator(new OvershootInterpolator())
		.start();
		}

		return convertView;
	}
}
