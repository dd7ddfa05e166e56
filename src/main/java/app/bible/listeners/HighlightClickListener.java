/*
 * Toggles the highlight of one verse on the verse screen. A verse with a non-empty bookName counts
 * as highlighted, and its clearing is queued on the activity's background executor. Otherwise a
 * color picker dialog opens, and the listener on each swatch applies the chosen color. In both
 * cases the click then updates the button label, reformats the verse text and writes the verse row
 * to the texts table through the activity's verseLoader.
 */
package app.bible.listeners;

import android.app.Dialog;
import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.HorizontalScrollView;

import com.smart.cross6.R;
import com.smart.cross6.bible_njb.VerseActivity;
import packages.HtmlFormatter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class HighlightClickListener implements View.OnClickListener {
    public final VerseActivity activity;
    /**
     * Index into the activity's verses list; it is also passed to the clear and color tasks.
     */
    public final int position;
    /**
     * Value of the _id column of this verse's row in the texts table.
     */
    public final int rowId;
    /**
     * The options button whose label is rewritten after every click.
     */
    public final Button button;

    public HighlightClickListener(VerseActivity activity, int position, int rowId, Button button) {
        this.activity = activity;
        this.position = position;
        this.rowId = rowId;
        this.button = button;
    }

    @Override
    public void onClick(View v) {
        String buttonText;
        VerseActivity vActivity = activity;
        int rIndex = position;
        int rId = rowId;

        // A null or an empty bookName both send the verse to the picker.
        if (vActivity.verses.get(rIndex).bookName != null && !vActivity.verses.get(rIndex).bookName.isEmpty()) {
            buttonText = "Highlight";
            // The task runs later on the executor, so the clear can land before or after the
            // update at the end of this method.
            vActivity.backgroundExecutor.execute(new ClearHighlightTask(vActivity, rIndex, rId, 0));
        } else {
            buttonText = "Unhighlight";
            Dialog dialog = new Dialog(vActivity);
            dialog.setContentView(R.layout.dialog_color_picker);
            dialog.setTitle("Select a Color");
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
            Window window = dialog.getWindow();
            // A transparent window and a zero dim amount leave only the dialog layout's own shapes
            // visible.
            window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
            layoutParams.dimAmount = 0.0f;
            dialog.getWindow().setAttributes(layoutParams);
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

            HorizontalScrollView scrollView = dialog.findViewById(R.id.colorPickerScrollView);
            GridLayout colorGrid = dialog.findViewById(R.id.colorPickerGrid);
            if (colorGrid != null && scrollView != null) {
                String[] colors = {"#FFB6C1", "#FF6347", "#FFD700",
                        "#ADFF2F", "#7FFFD4", "#20B2AA", "#FF4500",
                        "#FF69B4", "#FF85C0", "#8A2BE2", "#FF1493",
                        "#90EE90", "#FFA07A"};
                colorGrid.removeAllViews();
                // Thirteen columns put all 13 swatches in a single row, which the horizontal
                // scroll view lets the user swipe through.
                colorGrid.setColumnCount(13);
                // The bound 13 matches the length of the colors array; adding a color means
                // changing both.
                for (int i=0; i< 13; i++) {
                    String color = colors[i];
                    Button buttonSquare = new Button(vActivity);
                    GradientDrawable drawable = new GradientDrawable();
                    drawable.setShape(GradientDrawable.OVAL);
                    drawable.setColor(android.graphics.Color.parseColor(color));
                    // The 180 px drawable is scaled into the 170 px cell set below; these sizes
                    // are pixels, not dp.
                    drawable.setSize(180, 180);
                    buttonSquare.setBackground(drawable);
                    buttonSquare.setMinimumHeight(100);
                    buttonSquare.setMinimumWidth(100);
                    GridLayout.LayoutParams params = new GridLayout.LayoutParams();
                    params.width=170;
                    params.height=170;
                    params.setMargins(16, 16, 16, 16);
                    buttonSquare.setLayoutParams(params);
                    // Each swatch gets its own listener holding its color string and the dialog,
                    // so picking one can apply that color and close the picker.
                    buttonSquare.setOnClickListener(new ExecuteAndDismissListener(vActivity, rIndex, rId, color, dialog, 0));
                    colorGrid.addView(buttonSquare);
                }
                dialog.show();
            } else {
                // Without these views no dialog is shown, but the label and database steps below
                // still run.
                Log.e("ColorPickerDialog", "HorizontalScrollView or GridLayout not found");
            }
        }

        button.setText(buttonText);
        String text = vActivity.verses.get(rIndex).verseText;
        // The stored formattedText is rebuilt from the plain verse text on every click.
        vActivity.verses.get(rIndex).formattedText = HtmlFormatter.format(text);
        SQLiteOpenHelper helper = vActivity.verseLoader;
        // The pattern gives the full month name, a two-digit day, the year and 12-hour time with
        // AM or PM, in the device locale.
        String bookmarkDate = new SimpleDateFormat("MMMM dd, yyyy hh:mm a", Locale.getDefault()).format(new Date());
        String bookName = vActivity.bookName;
        // The activity's current highlightColor goes into position_id, and its versePosition, as
        // text, goes into chapter_number_id.
        int positionId = vActivity.highlightColor;
        String chapterId = String.valueOf(vActivity.versePosition);
        // Held like DatabaseHelper.updateHighlight, so the highlight task never finds this connection closed.
        synchronized (helper) { try {
            SQLiteDatabase writableDatabase = helper.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("bookmark", text);
            values.put("bookmark_date", bookmarkDate);
            values.put("book_name", bookName);
            values.put("position_id", positionId);
            values.put("chapter_number_id", chapterId);
            // Only the row whose _id equals rowId changes; a missing row updates nothing and
            // raises no error.
            writableDatabase.update("texts", values, "_id = ?", new String[]{String.valueOf(rId)});
            writableDatabase.close();
        } catch (SQLiteException e) {
            Log.e("DatabaseHelperClass", "SQL Exception during updateBookmark: " + e.getMessage(), e);
        } }
    }
}
