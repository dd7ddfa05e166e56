/*
 * Handles clicks with one of three actions, picked by mode, on an untyped target. Mode 0 builds
 * and shows the home screen's menu dialog; its item taps go to HomeMenuItemClickListener. Mode 1
 * opens a verse colour picker. Every other mode asks the reading screen to shrink its font.
 */
package app.handlers;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.smart.cross6.HomeScrollingActivity;
import com.smart.cross6.R;
import com.smart.cross6.bible_njb.VerseActivity;
import com.smart.cross6.readings.ReadingMainActivity;

import app.readings.ReadingListAdapter;

public final class MultiActionClickListener2 implements View.OnClickListener {
    public final Object target;
    /**
     * Fixes the target's type: a HomeScrollingActivity for 0, a bible_njb VerseActivity for 1, a
     * ReadingListAdapter otherwise.
     */
    public final int mode;

    public MultiActionClickListener2(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0: {
                final HomeScrollingActivity activity = (HomeScrollingActivity) target;
                // Returning here avoids showing a dialog on an activity whose window is going
                // away, which Android rejects.
                if (activity.isFinishing() || activity.isDestroyed()) return;

                // Inflate custom layout for dialog
                View myCustomAlertDialog = activity.getLayoutInflater().inflate(R.layout.dialog_custom_lent, null);
                AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.alertDialog);
                builder.setView(myCustomAlertDialog);

                @SuppressLint("WrongViewCast") TextView title = myCustomAlertDialog.findViewById(R.id.dialogTitle);
                title.setText(activity.getResources().getString(R.string.select_lent));
                ListView listView = myCustomAlertDialog.findViewById(R.id.dialogListView);
                listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

                // Load strings
                String[] lentArray = activity.getResources().getStringArray(R.array.popup_menu_items);
                ArrayAdapter<String> arrayAdapter = new WhiteTextArrayAdapterA(activity, lentArray);
                listView.setAdapter(arrayAdapter);

                // Dismiss button setup
                TextView dismissButton = myCustomAlertDialog.findViewById(R.id.dialogCancelButton);
                // Created once before any wiring, so the cancel button, the item listener and the
                // show listener all work on this same dialog.
                AlertDialog alert = builder.create();
                dismissButton.setOnClickListener(new com.google.android.material.datepicker.r_2(3, alert));

                // ClickListener for listView items
                listView.setOnItemClickListener(new HomeMenuItemClickListener(activity, alert));

                // The width adjustment runs when the dialog is shown, after its window exists.
                alert.setOnShowListener(new DialogWidthAdjuster(activity, alert));

                alert.show();
                break;
            }
            case 1: {
                final VerseActivity verseActivity = (VerseActivity) target;
                verseActivity.showColorPicker();
                break;
            }
            // The target must be a ReadingListAdapter whose context is a ReadingMainActivity; a
            // mismatch at either cast throws ClassCastException.
            default:
                ((ReadingMainActivity) ((ReadingListAdapter) target).context).decreaseFontSize();
                break;
        }
    }
}
