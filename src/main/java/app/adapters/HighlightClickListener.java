/*
 * Toggles the highlight on the verse at a list position of the verse screen. A verse that already
 * has a highlight color is cleared on the activity's single-thread executor. Otherwise a one-row
 * color picker dialog opens, and each color button handles the choice. In both cases the highlight
 * button's text flips and the verse's cleaned text is rebuilt. The verse's row in the texts table,
 * matched by verseId, is then updated with the verse text, a date, the book and the selected verse
 * and chapter numbers.
 */
package app.adapters;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.res.Resources;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.HorizontalScrollView;

import packages.HtmlFormatter;

import com.smart.cross6.R;
import com.smart.cross6.bible_rsv.RevisedStandardVerseActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class HighlightClickListener implements View.OnClickListener {
    public final RevisedStandardVerseActivity activity;
    public final int position;
    public final int verseId;
    public final Button highlightButton;

    public HighlightClickListener(RevisedStandardVerseActivity activity, int position, int verseId, Button highlightButton) {
        this.activity = activity;
        this.position = position;
        this.verseId = verseId;
        this.highlightButton = highlightButton;
    }

    @Override
    public final void onClick(View v) {
        String highlightColor = activity.verses.get(position).highlightColor;
        Resources resources;
        int textId;
        // A null or empty highlightColor counts as unhighlighted.
        if (highlightColor != null && !highlightColor.isEmpty()) {
            // The clearing runs later on another thread, so the lines after this branch may run
            // before it finishes.
            activity.singleExecutor.execute(new ClearHighlightRunnable(activity, position, verseId));
            resources = activity.getResources();
            // The button now offers to highlight again, since the verse is being cleared.
            textId = R.string.highlight_verse;
        } else {
            // Show a color picker for choosing the highlight color
            Dialog dialog = new Dialog(activity);
            dialog.setContentView(R.layout.dialog_color_picker);
            dialog.setTitle(R.string.select_colors);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
            // A color of 0 makes the window background fully transparent, so only the picker
            // layout shows.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
            attributes.dimAmount = 0.0F;
            dialog.getWindow().setAttributes(attributes);
            dialog.getWindow().addFlags(2);
            HorizontalScrollView scrollView = (HorizontalScrollView) dialog.findViewById(R.id.colorPickerScrollView);
            GridLayout grid = (GridLayout) dialog.findViewById(R.id.colorPickerGrid);
            if (grid != null && scrollView != null) {
                // The loop below reads exactly 13 entries, so this array, the column count and the
                // loop bound must stay at 13 together, which keeps the grid one row wide.
                String[] colors = {"#FFB6C1", "#FF6347", "#FFD700", "#ADFF2F", "#7FFFD4", "#20B2AA", "#FF4500", "#FF69B4",
                        "#FF85C0", "#8A2BE2", "#FF1493", "#90EE90", "#FFA07A"};
                // Clears any views the layout put in the grid, so only these buttons remain.
                grid.removeAllViews();
                grid.setColumnCount(13);
                for (int i = 0; i < 13; i++) {
                    String color = colors[i];
                    View colorButton = new Button(activity);
                    GradientDrawable drawable = new GradientDrawable();
                    // Shape 1 is GradientDrawable.OVAL, so each swatch is drawn as a circle.
                    drawable.setShape(1);
                    drawable.setColor(Color.parseColor(color));
                    drawable.setSize(180, 180);
                    colorButton.setBackground(drawable);
                    colorButton.setMinimumHeight(100);
                    colorButton.setMinimumWidth(100);
                    GridLayout.LayoutParams params = new GridLayout.LayoutParams();
                    params.width = 170;
                    params.height = 170;
                    params.setMargins(16, 16, 16, 16);
                    colorButton.setLayoutParams(params);
                    // Each button's listener gets its own color string and this dialog, along with
                    // the verse position and id.
                    colorButton.setOnClickListener(new NoteSaveClickListener(activity, position, verseId, color, dialog));
                    grid.addView(colorButton);
                }
                dialog.show();
            } else {
                // Without either view the dialog is not shown, and the button text below still
                // switches to unhighlight.
                Log.e("ColorPickerDialog", "HorizontalScrollView or GridLayout not found");
            }
            resources = activity.getResources();
            textId = R.string.unhighlight_verse;
        }
        highlightButton.setText(resources.getString(textId));
        String verseText = activity.verses.get(position).verseText;
        // cleanedText is rebuilt from the raw verseText on every click, whether the verse is being
        // highlighted or cleared.
        activity.verses.get(position).cleanedText = HtmlFormatter.format(verseText);
        SQLiteOpenHelper helper = activity.verseRepository;
        Date date = new Date();
        // The date uses the device locale, so month names follow the user's language.
        String bookmarkDate = new SimpleDateFormat("MMMM dd, yyyy hh:mm a", Locale.getDefault()).format(date);
        String bookName = activity.bookName;
        int positionId = activity.selectedVerseNumber;
        String chapterNumberId = String.valueOf(activity.chapterNumber);
        // The removal task above writes through the same helper on another thread and closes its
        // shared database; holding the helper's lock (updateHighlight takes it too) keeps them apart.
        synchronized (helper) {
        try {
            SQLiteDatabase writableDatabase = helper.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("bookmark", verseText);
            values.put("bookmark_date", bookmarkDate);
            values.put("book_name", bookName);
            values.put("position_id", Integer.valueOf(positionId));
            values.put("chapter_number_id", chapterNumberId);
            // Updates only the row whose _id equals verseId; no row is inserted if none matches.
            writableDatabase.update("texts", values, "_id = ?", new String[]{String.valueOf(verseId)});
            writableDatabase.close();
        } catch (SQLiteException e) {
            Log.e("DatabaseHelperClass", "SQL Exception during updateBookmark: " + e.getMessage(), e);
        }
        }
    }
}
