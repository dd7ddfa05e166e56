/*
 * RecyclerView adapter that binds verses for VerseActivity and also themes that activity while
 * binding. Each bind sets the verse text and number and underlines the row at selectedPosition. It
 * then applies colours for the background setting, which also recolour the activity's action bar,
 * status bar, layout and title views. A row's bookName finally decides its background colour, and
 * clicks go to a ViewClickListener built from this adapter and the holder.
 */
package app.bible.listeners;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.ActionBar;
import callbacks.BookSelectionListener;
import app.handlers.ViewClickListener;

import com.smart.cross6.R;
import com.smart.cross6.bible_njb.VerseActivity;

import java.util.ArrayList;

import packages.HtmlFormatter;

public final class VerseAdapter extends RecyclerView.Adapter {
    public String backgroundColor;
    public Context context;
    public BookSelectionListener listener;
	public ArrayList<VerseItem> verseItems;
    /**
     * Index of the underlined row, -1 when there is none; it is compared with each holder's
     * binding position during bind.
     */
    public int selectedPosition = -1;

    public VerseAdapter(Context context, ArrayList<VerseItem> arrayList, BookSelectionListener listener) {
        this.context = context;
        this.verseItems = arrayList;
        this.listener = listener;
        // The setting is read only here, defaulting to white, so later changes to it are not seen
        // by this adapter.
        this.backgroundColor = context.getSharedPreferences("Setting", Context.MODE_PRIVATE).getString("backgroundColor", "#FFFFFF");
    }

    public final class VerseHolder extends RecyclerView.ViewHolder {
        public TextView verseTextView;
        public TextView verseNumberView;

        public VerseHolder(View v) {
            super(v);
            this.verseTextView = (TextView) v.findViewById(R.id.verseText);
            this.verseNumberView = (TextView) v.findViewById(R.id.verse);
        }
    }

    @Override
    public int getItemCount() {
        ArrayList<VerseItem> arrayList = this.verseItems;
        return arrayList != null ? arrayList.size() : 0;
    }

    @Override
    public VerseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_verse, parent, false);
        return new VerseHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final VerseHolder verseholder = (VerseHolder) holder;
        int pos = position;
		VerseItem verseItem = (VerseItem) this.verseItems.get(pos);
        if (verseItem != null) {
            // The text is first rendered from HTML and then replaced by HtmlFormatter.format
            // applied to that rendered string, so the view ends with the formatter's output.
            verseholder.verseTextView.setText(Html.fromHtml(verseItem.verseText));
            verseholder.verseNumberView.setText(String.valueOf(verseItem.verseNumber));
			String strippedText = HtmlFormatter.format(verseholder.verseTextView.getText().toString());
			verseholder.verseTextView.setText(strippedText);
        }
    if (verseholder.getBindingAdapterPosition()==(selectedPosition)) {
    // The underline is toggled by OR-ing in or masking out only UNDERLINE_TEXT_FLAG, which leaves
    // other paint flags intact. The text colours set in this block are overwritten by the theme
    // block below.
    verseholder.verseTextView.setPaintFlags(verseholder.verseTextView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    verseholder.verseTextView.setTextColor(Color.parseColor("#454545"));
    verseholder.itemView.setBackgroundColor(Color.WHITE);
    } else {
    verseholder.verseTextView.setPaintFlags(verseholder.verseTextView.getPaintFlags() & (~Paint.UNDERLINE_TEXT_FLAG));
    verseholder.verseTextView.setTextColor(Color.BLACK);
    verseholder.itemView.setBackgroundColor(Color.TRANSPARENT);
    }
        verseholder.itemView.setOnClickListener(new ViewClickListener(this, 1, verseholder));
		// The context must be a VerseActivity; the casts in this method throw ClassCastException
		// otherwise.
		VerseActivity verseactivity = (VerseActivity) this.context;
	// The three dark settings share one theme, and white is matched case-insensitively. Any other
	// value falls to the last branch, which paints the layout #383838 rather than the chosen
	// colour.
	if (backgroundColor.equals("#282828") ||
	backgroundColor.equals("#242424") ||
	backgroundColor.equals("#1c1c1c")) {
	verseholder.verseNumberView.setTextColor(Color.CYAN);
	verseholder.verseTextView.setTextColor(Color.WHITE);
	ActionBar actionbar = ((VerseActivity) this.context).getSupportActionBar();
	if (actionbar != null) {
	int colors = Color.parseColor("#242424");
	// The status bar gets the action bar colour scaled by 0.7 per channel. #242424 has 36 per
	// channel, and 36 * 0.7 = 25.2 truncates to 25, giving #191919.
	float factor = 0.7f;
	int a = Color.alpha(colors);
	int reds = Math.max(0, (int) (Color.red(colors) * factor));
	int greens = Math.max(0, (int) (Color.green(colors) * factor));
	int blues = Math.max(0, (int) (Color.blue(colors) * factor));
	int darkertint = Color.argb(a, reds, greens, blues);
	actionbar.setBackgroundDrawable(new ColorDrawable(colors));
	((VerseActivity) this.context).getWindow().setStatusBarColor(darkertint);
	} else {
    ((VerseActivity) this.context).getWindow().setStatusBarColor(Color.parseColor("#d2d2d2"));
		}
		verseholder.itemView.setBackgroundColor(Color.parseColor("#383838"));
		((VerseActivity) this.context).parentLayout.setBackgroundColor(Color.parseColor(backgroundColor));
		verseactivity.chapterTitleView.setTextColor(Color.CYAN);
		verseactivity.totalVerseView.setTextColor(Color.CYAN);
		} else if (backgroundColor.equalsIgnoreCase("#ffffff")) {
        verseholder.verseTextView.setTextColor(Color.parseColor("#333333"));
		verseholder.verseNumberView.setTextColor(Color.parseColor("#654a4e"));
        ((VerseActivity) this.context).parentLayout.setBackgroundColor(Color.parseColor(backgroundColor));
		verseholder.itemView.setBackgroundColor(Color.parseColor("#ffffff"));
	 verseactivity.chapterTitleView.setTextColor(Color.parseColor("#654a4e"));
	 verseactivity.totalVerseView.setTextColor(Color.parseColor("#654a4e"));
	 } else {
        verseholder.verseTextView.setTextColor(Color.WHITE);
        verseholder.verseNumberView.setTextColor(Color.parseColor("#654a4e"));
		verseholder.itemView.setBackgroundColor(Color.parseColor("#383838"));
         ((VerseActivity) this.context).parentLayout.setBackgroundColor(Color.parseColor("#383838"));
		 }
	// This runs last, so the parsed bookName colour, or transparent when it is null, replaces
	// every row background set above, the selection's white included.
	if (verseItem.bookName != null) {
	verseholder.itemView.setBackgroundColor(Color.parseColor(verseItem.bookName));
	} else {
	verseholder.itemView.setBackgroundColor(0);
}
}
    /**
     * Notifies the previously selected row so that its rebind drops the underline.
     */
    public void clearSelection() {
        // Remove underline from previously selected item
        if (selectedPosition != -1) {
            notifyItemChanged(selectedPosition);
        }

        // Set the selected item to -1
        selectedPosition = -1;
        notifyItemChanged(selectedPosition);
    }
}
