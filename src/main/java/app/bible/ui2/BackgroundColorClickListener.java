/*
 * Saves a chosen verse background color and applies it right away. The click writes the color to
 * the "Setting" preferences, puts it in the verse adapter, redraws the rows and closes the picker
 * dialog.
 */
package app.bible.ui2;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.smart.cross6.bible.VerseActivity;

public final class BackgroundColorClickListener implements View.OnClickListener {
    
    public final VerseActivity activity;

    public final String color;

    public final Dialog dialog;

    public BackgroundColorClickListener(VerseActivity activity, String color, Dialog dialog) {
        this.activity = activity;
        this.color = color;
        this.dialog = dialog;
    }


    @Override
    public final void onClick(View v) {

        // Save the selected color in SharedPreferences
        SharedPreferences.Editor editor = activity.getSharedPreferences("Setting", Context.MODE_PRIVATE).edit();
        // apply() writes in the background, so the click does not wait for the disk.
        editor.putString("backgroundColor", color);
        editor.apply();

        // Update the background and notify the adapter
        activity.verseAdapter.backgroundColor = color;
        // Every visible verse row depends on this color, so the whole list is rebound, not just
        // one item.
        activity.verseAdapter.notifyDataSetChanged();

        // Dismiss the dialog
        dialog.dismiss();
    }
}
