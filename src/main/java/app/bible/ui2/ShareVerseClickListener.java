/*
 * Shares one verse as plain text through the system chooser, then closes the action dialog and
 * clears the verse selection. The verse is taken from the activity's verse list at the stored
 * position, after the activity's isValidPosition check.
 */
package app.bible.ui2;

import android.app.AlertDialog;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.smart.cross6.R;
import com.smart.cross6.bible.VerseActivity;

public final class ShareVerseClickListener implements View.OnClickListener {
    public final VerseActivity activity;

    public final int position;

    public final AlertDialog dialog;

    public ShareVerseClickListener(int position, AlertDialog dialog, VerseActivity activity) {
        this.activity = activity;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {

        if (activity.isValidPosition(position)) {
            String verse = activity.verses.get(position).verseText;
            if (verse == null) {
                activity.showSnackbar("Failed to share: Text is null");
            } else {
                // The chapter part comes from the title with "<bookName> Chapter " removed; e.g.
                // title "John Chapter 3" and bookName "John" leave "3".
                String dialogTitle = activity.getTitle() != null
                        ? activity.getTitle().toString().replace(activity.bookName + " Chapter ", "")
                        : "";
                try {
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    // Continuing the example, verse number 16 gives "John 3: 16", then a newline
                    // and the verse text.
                    String shareText = activity.bookName + " " + dialogTitle + ": " + activity.verses.get(position).verseNumber + "\n" + verse;
                    shareIntent.putExtra(Intent.EXTRA_TEXT, shareText);
                    // createChooser shows the app picker every time instead of sending straight to
                    // a default app.
                    activity.startActivity(Intent.createChooser(shareIntent, activity.getString(R.string.share_via_label)));
                } catch (Exception e) {
                    Log.e("VerseActivity", "Error sharing text", e);
                    activity.showSnackbar("Failed to share. Please try again.");
                }
            }
        }
        // These steps run on every path, including an invalid position, a null text or a caught
        // sharing error.
        dialog.dismiss();
        activity.verseAdapter.clearSelection();
    }
}
