/*
 * Shares one verse as plain text through the system chooser when the dialog's share button is
 * tapped. It builds the same "<book> <chapter>: <verse number>" heading plus verse text as the
 * copy action. Every exit path dismisses the dialog and clears the adapter's selection.
 */
package app.adapters;

import android.app.AlertDialog;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.smart.cross6.R;
import com.smart.cross6.bible_rsv.RevisedStandardVerseActivity;

public final class ShareVerseListener implements View.OnClickListener {
    public final RevisedStandardVerseActivity activity;
    public final int position;
    public final AlertDialog dialog;

    public ShareVerseListener(int position, AlertDialog dialog, RevisedStandardVerseActivity activity) {
        this.activity = activity;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Checked before the list lookups; an invalid position closes the dialog silently.
        if (!activity.isValidPosition(position)) {
            dialog.dismiss();
            activity.verseAdapter.clearSelection();
            return;
        }

        String verseText = activity.verses.get(position).verseText;
        if (verseText == null) {
            activity.showSnackbar(activity.getResources().getString(R.string.failed_to_share));
            dialog.dismiss();
            activity.verseAdapter.clearSelection();
            return;
        }

        // Same title parsing as the copy action. Book "Genesis" with title "Genesis Chapter 3"
        // yields "3", while a null title leaves it empty and gives a heading such as "Genesis :
        // 16".
        String chapterNumber = "";
        if (activity.getTitle() != null) {
            String title = activity.getTitle().toString();
            String bookName = activity.bookName;
            chapterNumber = title.replace(bookName + " Chapter ", "");
        }

        String fullTextToShare = activity.bookName + " " + chapterNumber + ": " + activity.verses.get(position).verseNumber + "\n" + verseText;
        try {
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_TEXT, fullTextToShare);
            // Any failure to start the chooser is logged and reported by snackbar, and the dialog
            // is still dismissed afterwards.
            activity.startActivity(Intent.createChooser(sendIntent, activity.getString(R.string.share_via_label)));
        } catch (Exception e) {
            Log.e("VerseActivity", "Error sharing text", e);
            activity.showSnackbar(activity.getResources().getString(R.string.fail_share_information));
        }

        dialog.dismiss();
        activity.verseAdapter.clearSelection();
    }
}
