/*
 * ListView adapter that turns each VerseItem in its list into a card showing bookShortName,
 * translation, chapterTotal, formatted heading and subtitle. An item with a non-null bookName gets
 * that colour on its floating button. An item without one gets its card hidden and emptied, and
 * getView later detects this to inflate a fresh row.
 */
package app.bible.listeners;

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

import java.util.ArrayList;

import packages.HtmlFormatter;

public final class HighlightAdapter extends BaseAdapter {
	public ArrayList<VerseItem> arrayList;
	public Context context;

	public static final class HighlightHolder {
		public TextView chapterNameView;
		public TextView chapterNumberView;
		public CardView cardView;
		public TextView dateView;
		public FloatingActionButton fabView;
		public TextView verseNumberView;
		public TextView verseTextView;

		public HighlightHolder(View view) {
			chapterNameView = view.findViewById(R.id.chapterName);
			chapterNumberView = view.findViewById(R.id.chapz);
			verseNumberView = view.findViewById(R.id.verse);
			verseTextView = view.findViewById(R.id.verseText);
			dateView = view.findViewById(R.id.datebookMarked);
			cardView = view.findViewById(R.id.parent);
			fabView = view.findViewById(R.id.fab);
		}
	}

	/**
	 * There are no null checks: getCount and getItem read the list directly, so a null list fails
	 * on first use.
	 */
	public HighlightAdapter(Context context, ArrayList<VerseItem> arrayList) {
		this.arrayList = arrayList;
		this.context = context;
	}

	@Override
	public int getCount() {
		return arrayList.size();
	}

	@Override 
	public Object getItem(int position) {
		return arrayList.get(position);
	}

	@Override 
	public long getItemId(int position) {
		// The position doubles as the id, so ids do not stay stable when the list changes.
		return position;
	}

	@Override 
	@SuppressLint("SetTextI18n")
	public View getView(int position, View convertView, ViewGroup parent) {
HighlightHolder bookmarkHolder;

		// A row is inflated once and its holder cached in the view tag, and again when its card was
		// emptied for a row without colour. The else branch relies on every convertView having been
		// built here.
		if (convertView == null || ((HighlightHolder) convertView.getTag()).cardView.getChildCount() == 0) {
		convertView = LayoutInflater.from(context).inflate(R.layout.highlit_items, parent, false);
		bookmarkHolder = new HighlightHolder(convertView);
		convertView.setTag(bookmarkHolder);
} else {
bookmarkHolder = (HighlightHolder) convertView.getTag();
}
VerseItem verseItem = (VerseItem) arrayList.get(position);
bookmarkHolder.chapterNameView.setText(verseItem.bookShortName);
bookmarkHolder.chapterNumberView.setText(verseItem.translation + " : ");
bookmarkHolder.verseNumberView.setText(String.valueOf(verseItem.chapterTotal));
// The heading is passed through HtmlFormatter.format, and the result is parsed as HTML for
// display.
bookmarkHolder.verseTextView.setText(Html.fromHtml(HtmlFormatter.format(verseItem.heading)));
bookmarkHolder.dateView.setText(verseItem.subtitle);
if (verseItem.bookName != null) {
// bookName is parsed as a colour string such as "#RRGGBB". A value Color.parseColor cannot read
// makes it throw IllegalArgumentException.
bookmarkHolder.fabView.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(verseItem.bookName)));
return convertView;
}
// With no colour, the whole card is made transparent, hidden and stripped, so this row shows
// nothing although the list still uses the returned view.
bookmarkHolder.cardView.setCardBackgroundColor(0);
bookmarkHolder.verseTextView.setBackgroundColor(0);
bookmarkHolder.cardView.setVisibility(View.GONE);
bookmarkHolder.cardView.removeAllViews();
return convertView;
	}}
