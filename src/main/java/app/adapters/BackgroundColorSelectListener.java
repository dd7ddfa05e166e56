/*
 * Handles a tap on one background color swatch in the verse screen's picker dialog. The chosen
 * color string is saved under "backgroundColor" in the "Setting" preferences, and the swatch grid
 * is re-marked. The activity's verse adapter then gets the color and redraws, the activity's four
 * image buttons and its mark-completed button are retinted for contrast, and the dialog closes.
 * The listener reads and writes the activity's public fields directly, so those fields must be set
 * before a click arrives.
 */
package app.adapters;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridLayout;

import com.smart.cross6.R;
import com.smart.cross6.bible_rsv.RevisedStandardVerseActivity;

public final class BackgroundColorSelectListener implements View.OnClickListener {
    public final RevisedStandardVerseActivity activity;
    public final String color;
    public final GridLayout grid;
    public final Dialog dialog;

    public BackgroundColorSelectListener(RevisedStandardVerseActivity revisedStandardVerseActivity, String str, GridLayout gridLayout, Dialog dialog) {
        this.activity = revisedStandardVerseActivity;
        this.color = str;
        this.grid = gridLayout;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        RevisedStandardVerseActivity revisedStandardVerseActivity = this.activity;
        String str = this.color;
        ViewGroup viewGroup = this.grid;
        Dialog dialog = this.dialog;
        // apply() writes to disk in the background, but the new value can be read from these
        // preferences at once.
        SharedPreferences.Editor editor = revisedStandardVerseActivity.getSharedPreferences("Setting", Context.MODE_PRIVATE).edit();
        editor.putString("backgroundColor", str);
        editor.apply();
        // Put a check mark on the swatch whose color matches the chosen one
        for (int i2 = 0; i2 < viewGroup.getChildCount(); i2++) {
            // Every child must be a Button, and every non-null background must be a
            // GradientDrawable, or the casts throw ClassCastException.
            Button button = (Button) viewGroup.getChildAt(i2);
            if (button.getBackground() != null) {
                // The swatch's color int is turned into hex, and the first two digits, the alpha
                // byte of an opaque color, are dropped. For example, 0xFF1C1C1C gives "ff1c1c1c",
                // then "FF1C1C1C", then "#1C1C1C". Below API 24 the result is null, so no swatch
                // gets the check mark.
                String hexString = Build.VERSION.SDK_INT >= 24 ? new StringBuilder("#").append(Integer.toHexString(((GradientDrawable) button.getBackground()).getColor().getDefaultColor()).toUpperCase().substring(2)).toString() : null;
                if (str.equals(hexString)) {
                    button.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_checkmark, 0);
                } else {
                    button.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                }
            }
        }
        VerseAdapter adapter = revisedStandardVerseActivity.verseAdapter;
        // The field is set before notifyDataSetChanged so that rows bound again afterwards use the
        // new color.
        adapter.backgroundColor = str;
        adapter.notifyDataSetChanged();
        // The three dark backgrounds get cyan controls. Every other color, "#ffffff" included,
        // gets white. These comparisons use lowercase strings.
        int parseColor = str.equals("#242424") || str.equals("#282828") || str.equals("#1c1c1c") ? Color.CYAN : str.equals("#ffffff") ? Color.parseColor("#ffffff") : Color.WHITE;
        revisedStandardVerseActivity.completionButton.setImageTintList(ColorStateList.valueOf(parseColor));
        revisedStandardVerseActivity.colorPickerButton.setImageTintList(ColorStateList.valueOf(parseColor));
        revisedStandardVerseActivity.prevChapterButton.setImageTintList(ColorStateList.valueOf(parseColor));
        revisedStandardVerseActivity.nextChapterButton.setImageTintList(ColorStateList.valueOf(parseColor));
        revisedStandardVerseActivity.markCompletedButton.setTextColor(parseColor);
        dialog.dismiss();
    }
}
