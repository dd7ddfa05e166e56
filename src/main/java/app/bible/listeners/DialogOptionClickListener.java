/*
 * Handles clicks for two dialogs, chosen by type. Type 0 saves a verse background colour for
 * VerseActivity, refreshes its list and closes the colour dialog. Any other type opens a
 * single-choice read-aloud list for one reading shown by ReadingListAdapter.
 */
package app.bible.listeners;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import app.readings.DismissDialogListener;
import app.readings.ReadAloudOptionListener;
import app.readings.ReadingModel;
import app.readings.ReadingListAdapter;
import com.smart.cross6.R;
import com.smart.cross6.bible_njb.VerseActivity;
import androidx.core.content.res.ResourcesCompat;

public final class DialogOptionClickListener implements View.OnClickListener {
    public final int type;
    /**
     * Untyped and cast per branch: type 0 needs a VerseActivity, a colour String and a Dialog; any
     * other type needs a ReadingListAdapter, a ReadingModel and its ReadingViewHolder.
     */
    public final Object host, payload, extra;

    public DialogOptionClickListener(Object host, Object payload, Object extra, int type) {
        this.type = type;
        this.host = host;
        this.payload = payload;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                VerseActivity activity = (VerseActivity) host;
                String backgroundColor = (String) payload;
                Dialog dialog = (Dialog) extra;
                SharedPreferences sharedPreferences = activity.getSharedPreferences(
                        "Setting",
                        Context.MODE_PRIVATE
                );
                SharedPreferences.Editor editor = sharedPreferences.edit();
                // Stored in the "Setting" preferences under "backgroundColor" exactly as passed
                // in.
                editor.putString("backgroundColor", backgroundColor);
                editor.apply();

                // Update the adapter with the new color
                activity.verseAdapter.backgroundColor = backgroundColor;
                // The field is set before calling notifyDataSetChanged() on the adapter so that call sees the new
                // colour.
                activity.verseAdapter.notifyDataSetChanged();

                // Dismiss the dialog
                dialog.dismiss();
                break;
            }

            default: {
                ReadingListAdapter activity = (ReadingListAdapter) host;
                ReadingModel reading = (ReadingModel) payload;
                ReadingListAdapter.ReadingViewHolder viewHolder = (ReadingListAdapter.ReadingViewHolder) extra;
                // ReadAloudOptionListener gets the index of the tapped entry, so this order is
                // what it relies on: index 0 is "Read Out Gospel" and 4 is "Stop Reading".
                // Reordering the array changes what each index means.
                CharSequence[] items = {"Read Out Gospel",
                        "Read First Reading",
                        "Read Psalm",
                        "Read Everything",
                        "Stop Reading",
                        "Read Reflections"
                };
                AlertDialog.Builder builder = new AlertDialog.Builder(activity.context, R.style.rate_brand);
                TextView title = new TextView(activity.context);
                title.setTextColor(Color.WHITE);
                title.setBackgroundColor(Color.parseColor("#666666"));
                title.setText("LISTEN TO READINGS:");
                title.setTextSize(18);
                title.setPadding(20, 20, 20, 20);
                title.setTypeface(ResourcesCompat.getFont(activity.context, R.font.roboto));
                builder.setCustomTitle(title);
                builder.setCancelable(true);
                // Checked item -1 means nothing is preselected, and a tap calls the listener at
                // once, without an OK button.
                builder.setSingleChoiceItems(items, -1, new ReadAloudOptionListener(activity, reading, viewHolder));
                builder.setNeutralButton("Cancel", new DismissDialogListener());
                AlertDialog alertDialog = builder.create();
                alertDialog.show();
                break;
            }
        }
    }
}
