/*
 * Handles a tap on one font-family button. It moves the blue highlight from the previously chosen
 * button to this one and stores the family under "fontFamily" in the "Setting" preferences. It
 * then passes the family to the activity's verse adapter, which redraws. Listeners built with the
 * same one-element array keep a single highlighted button among them.
 */
package app.adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;

import com.smart.cross6.bible_rsv.RevisedStandardVerseActivity;

public final class FontFamilySelectListener implements View.OnClickListener {
    public final RevisedStandardVerseActivity activity;
    public final Button[] buttons;
    public final Button button;
    public final String family;

    public FontFamilySelectListener(RevisedStandardVerseActivity activity, Button[] buttonArr, Button button, String str) {
        this.activity = activity;
        this.buttons = buttonArr;
        this.button = button;
        this.family = str;
    }

    @Override
    public final void onClick(View v) {
        RevisedStandardVerseActivity activity = this.activity;
        Button[] buttons = this.buttons;
        Button button = this.button;
        String family = this.family;
        // The one-element array holds the last selected button across clicks. Setting it back to
        // white drops its highlight.
        Button lastSelectedButton = buttons[0];
        if (lastSelectedButton != null) {
            lastSelectedButton.setTextColor(Color.WHITE);
        }
        buttons[0] = button;
        button.setTextColor(Color.parseColor("#00A0FF"));
        SharedPreferences.Editor editor = activity.getSharedPreferences("Setting", Context.MODE_PRIVATE).edit();
        editor.putString("fontFamily", family);
        editor.apply();
        VerseAdapter adapter = activity.verseAdapter;
        // This check runs after the highlight change and the preference write. A null or blank
        // family is therefore still stored and highlighted before the exception is thrown, and
        // only the adapter update is skipped.
        if (family == null || family.trim().isEmpty()) {
            throw new IllegalArgumentException("Font family cannot be null or empty. Provided: "
                    + family);
        }
        adapter.fontFamily = family;
        adapter.notifyDataSetChanged();
    }
}
