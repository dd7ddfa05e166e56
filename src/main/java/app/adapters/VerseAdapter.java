/*
 * Binds verses into item_verse rows of a RecyclerView hosted by RevisedStandardVerseActivity, and
 * on every bind also restyles that activity's header views, parent layout and bars. Background
 * color, font size, line height and font family are read once from the "Setting" preferences in
 * the constructor, so later changes apply only to a new adapter. Each row's click goes to a
 * ViewClickListener built from this adapter, type 2 and the holder. selectedPosition marks one row
 * for underlining, and clearSelection resets it.
 */
package app.adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.smart.cross6.R;
import com.smart.cross6.bible_rsv.RevisedStandardVerseActivity;

import app.handlers.ViewClickListener;
import packages.HtmlFormatter;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class VerseAdapter extends RecyclerView.Adapter {

    /**
     * Being static, this single background thread is shared by every adapter instance and is not
     * shut down with any of them.
     */
    public static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
    public Context context;
    public ArrayList<VerseItem> verses;
    /**
     * -1 means no row is selected; otherwise this holds the layout position whose text is
     * underlined on bind.
     */
    public int selectedPosition = -1;
    public callbacks.BookSelectionListener listener;
    public String backgroundColor;
    public int fontSize;
    public int lineHeight;
    public String fontFamily;

    static {
        new Handler(Looper.getMainLooper());
    }

    /**
     * Rebinds the previously selected row so its underline is removed, then marks no row as
     * selected.
     */
    public void clearSelection() {
        if (selectedPosition != -1) {
            notifyItemChanged(selectedPosition);
        }
        selectedPosition = -1;
        notifyItemChanged(selectedPosition);
    }

    public VerseAdapter(Context context, ArrayList<VerseItem> verses, callbacks.BookSelectionListener listener) {
        this.context = context;
        this.verses = verses;
        this.listener = listener;
        // Each of the four keys has a default that is used when the key is absent.
        SharedPreferences preferences = context.getSharedPreferences("Setting", Context.MODE_PRIVATE);
        try {
            backgroundColor = preferences.getString("backgroundColor", "#FFFFFF");
            fontSize = preferences.getInt("fontSize", 18);
            lineHeight = preferences.getInt("lineHeight", 25);
            fontFamily = preferences.getString("fontFamily", "avrile");
        } catch (ClassCastException exception) {
            Log.e("VerseAdapter", "Error loading preferences: " + exception.getMessage());
            SharedPreferences.Editor editor = this.context.getSharedPreferences("Setting", Context.MODE_PRIVATE).edit();
            editor.clear();
            editor.apply();
            backgroundColor = "#FFFFFF";
            fontSize = 18;
            lineHeight = 25;
            fontFamily = "avrile";
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_verse, parent, false);
        return new VerseHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VerseHolder verseHolder = (VerseHolder) holder;
        VerseItem verse = verses.get(position);

        if (verse != null) {

            // The stored text is parsed as HTML and its plain text is taken back out, passed
            // through HtmlFormatter and set again as plain text, so markup is stripped rather than
            // rendered.
            verseHolder.verseTextView.setText(Html.fromHtml(verse.verseText));
            verseHolder.verseNumberView.setText(String.valueOf(verse.verseNumber));
            String sanitizedContent = HtmlFormatter.format(verseHolder.verseTextView.getText().toString());
            verseHolder.verseTextView.setText(sanitizedContent);
        }

        // Later steps set the text color and row background again, so the underline flag is what
        // lasts to mark the selected row.
        if (verseHolder.getLayoutPosition() == selectedPosition) {
            verseHolder.verseTextView.setPaintFlags(verseHolder.verseTextView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            verseHolder.verseTextView.setTextColor(Color.parseColor("#454545"));
            verseHolder.itemView.setBackgroundColor(Color.WHITE);
        } else {
            verseHolder.verseTextView.setPaintFlags(verseHolder.verseTextView.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
            verseHolder.verseTextView.setTextColor(Color.BLACK);
            verseHolder.itemView.setBackgroundColor(Color.TRANSPARENT);
        }

        // A new listener is attached on every bind, replacing the one left by the row's previous
        // item.
        verseHolder.itemView.setOnClickListener(new ViewClickListener(this, 2, verseHolder));

        // Throws ClassCastException if the adapter was built with any other kind of context.
        RevisedStandardVerseActivity activity = (RevisedStandardVerseActivity) context;
        // Dark background themes
        if (backgroundColor.equals("#363636") ||
                backgroundColor.equals("#333333") ||
                backgroundColor.equals("#454545") ||
                backgroundColor.equals("#020100")) {
            verseHolder.verseNumberView.setTextColor(Color.CYAN);
            verseHolder.verseTextView.setTextColor(Color.WHITE);
            androidx.appcompat.app.ActionBar actionBar = activity.getSupportActionBar();
            if (actionBar != null) {
                // Worked example: #242424 has red, green and blue of 36 each, and 36 × 0.7 = 25.2
                // truncates to 25. The status bar therefore gets #191919 at full alpha, while the
                // action bar keeps #242424.
                int color = Color.parseColor("#242424");
                int darkerColor = Color.argb(Color.alpha(color), Math.max(0, (int) (Color.red(color) * 0.7f)), Math.max(0, (int) (Color.green(color) * 0.7f)), Math.max(0, (int) (Color.blue(color) * 0.7f)));
                actionBar.setBackgroundDrawable(new ColorDrawable(color));
                activity.getWindow().setStatusBarColor(darkerColor);
            } else {
                if (actionBar != null) {
                    actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#292929")));
                }
                activity.getWindow().setStatusBarColor(Color.parseColor("#d2d2d2"));
            }
            verseHolder.itemView.setBackgroundColor(Color.parseColor("#383838"));
            ((RevisedStandardVerseActivity) context).parentLayout.setBackgroundColor(Color.parseColor(backgroundColor));
            ((RevisedStandardVerseActivity) context).chapterNameView.setTextColor(Color.CYAN);
            ((RevisedStandardVerseActivity) context).totalVerseView.setTextColor(Color.CYAN);
        } else if (backgroundColor.equalsIgnoreCase("#ffffff")) {
            verseHolder.verseTextView.setTextColor(Color.parseColor("#333333"));
            verseHolder.verseNumberView.setTextColor(Color.parseColor("#56CB05"));
            RevisedStandardVerseActivity audioActivity = ((RevisedStandardVerseActivity) context);
            int cleanSelection = Color.parseColor(backgroundColor);
            audioActivity.parentLayout.setBackgroundColor(cleanSelection);
            verseHolder.itemView.setBackgroundColor(Color.parseColor("#ffffff"));
            RevisedStandardVerseActivity chapter = ((RevisedStandardVerseActivity) context);
            int promptTextColor = Color.parseColor("#56CB05");
            chapter.chapterNameView.setTextColor(promptTextColor);
            RevisedStandardVerseActivity verse1 = ((RevisedStandardVerseActivity) context);
            int color = Color.parseColor("#56CB05");
            verse1.totalVerseView.setTextColor(color);
        } else {
            // Any other stored color is not applied: rows and the parent layout use #383838 with
            // white text, and the header text views keep whatever colors they already had.
            verseHolder.verseTextView.setTextColor(Color.parseColor("#ffffff"));
            verseHolder.verseNumberView.setTextColor(Color.parseColor("#00ffff"));
            verseHolder.itemView.setBackgroundColor(Color.parseColor("#383838"));
            RevisedStandardVerseActivity tileActivity = ((RevisedStandardVerseActivity) context);
            int cleanSelection = Color.parseColor("#383838");
            tileActivity.parentLayout.setBackgroundColor(cleanSelection);
        }

        String color = verse.highlightColor;

        // Both branches replace the row background the theme step set, so a row shows only its
        // highlight color or transparency. An empty string counts as no highlight.
        if (color != null && !color.isEmpty()) {
            verseHolder.itemView.setBackgroundColor(Color.parseColor(color));
        } else {
            verseHolder.itemView.setBackgroundColor(Color.TRANSPARENT);
        }

        // The size is in scaled pixels, so it follows the system font scale; the default 18
        // renders as 18sp.
        verseHolder.verseTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);

        // The switch below always sets a typeface afterwards, so this one is replaced whatever
        // fontFamily holds.
        verseHolder.verseTextView.setTypeface(Typeface.create(fontFamily, Typeface.NORMAL));
        verseHolder.verseTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        // lineHeight is added as extra spacing in pixels with multiplier 1, so the default 25 adds
        // 25px between lines.
        verseHolder.verseTextView.setLineSpacing(lineHeight, 1f);

        // Five names map to bundled font resources; any other name, such as "serif", reaches the
        // default case and gets Typeface.DEFAULT.
        switch (fontFamily) {
            case "avrile": {
                Typeface customFont = androidx.core.content.res.ResourcesCompat.getFont(this.context, R.font.avrile);
                verseHolder.verseTextView.setTypeface(customFont);
                break;
            }
            case "opensans": {
                Typeface customFont = androidx.core.content.res.ResourcesCompat.getFont(this.context, R.font.opensans);
                verseHolder.verseTextView.setTypeface(customFont);
                break;
            }
            case "georgia": {
                Typeface customFont = androidx.core.content.res.ResourcesCompat.getFont(this.context, R.font.georgia);
                verseHolder.verseTextView.setTypeface(customFont);
                break;
            }
            case "times": {
                Typeface navGraph = androidx.core.content.res.ResourcesCompat.getFont(this.context, R.font.times);
                verseHolder.verseTextView.setTypeface(navGraph);
                break;
            }
            case "merryweather": {
                Typeface customFont = androidx.core.content.res.ResourcesCompat.getFont(this.context, R.font.merryweather);
                verseHolder.verseTextView.setTypeface(customFont);
                break;
            }
            default: {
                Typeface defaultFont = Typeface.DEFAULT;
                verseHolder.verseTextView.setTypeface(defaultFont);
                break;
            }
        }
    }

    @Override
    public int getItemCount() {
        return verses != null ? verses.size() : 0;
    }

    /**
     * As an inner, non-static class, each holder keeps a reference to its adapter.
     */
    public final class VerseHolder extends RecyclerView.ViewHolder {
        public TextView verseNumberView;
        public TextView verseTextView;

        public VerseHolder(View view) {
            super(view);
            verseTextView = view.findViewById(R.id.verseText);
            verseNumberView = view.findViewById(R.id.verse);
        }
    }

}
