/*
 * Copies one verse from the verse screen to the clipboard when the dialog's copy button is tapped.
 * The text is "<book> <chapter>: <verse number>" on one line with the verse text below it. Every
 * exit path dismisses the dialog, makes it cancelable again and clears the adapter's selection.
 */
package app.adapters;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.util.Log;
import android.view.View;

import com.smart.cross6.R;
import com.smart.cross6.bible_rsv.RevisedStandardVerseActivity;

public final class CopyVerseListener implements View.OnClickListener {
    public final RevisedStandardVerseActivity activity;
    /**
     * Index into activity.verses of the verse to copy, fixed when the dialog is built.
     */
    public final int position;
    public final AlertDialog dialog;

    public CopyVerseListener(int position, AlertDialog dialog, RevisedStandardVerseActivity activity) {
        this.activity = activity;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Guards the verses.get calls below; an out-of-range position closes the dialog without
        // any message.
        if (!activity.isValidPosition(position)) {
            dialog.dismiss();
            dialog.setCancelable(true);
            activity.verseAdapter.clearSelection();
            return;
        }

        String verseText = activity.verses.get(position).verseText;
        if (verseText == null) {
            activity.showSnackbar(activity.getResources().getString(R.string.copy_warning));
            dialog.dismiss();
            dialog.setCancelable(true);
            activity.verseAdapter.clearSelection();
            return;
        }

        // The chapter is recovered from the title by removing "<book> Chapter ". For book
        // "Genesis" and title "Genesis Chapter 3" this gives "3". A title without that prefix is
        // kept whole, and a null title leaves the value empty.
        String chapterNumber = "";
        if (activity.getTitle() != null) {
            String title = activity.getTitle().toString();
            String bookName = activity.bookName;
            chapterNumber = title.replace(bookName + " Chapter ", "");
        }

        // With verse number 16 and the example above, the first line reads "Genesis 3: 16".
        String fullVerse = activity.bookName + " " + chapterNumber + ": " + activity.verses.get(position).verseNumber + "\n" + verseText;
        try {
            ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            // When no clipboard service is returned, nothing is copied and no snackbar appears,
            // though the dialog is still closed below.
            if (clipboard != null) {
                ClipData clip = ClipData.newPlainText(activity.getString(R.string.copied_text_label), fullVerse);
                clipboard.setPrimaryClip(clip);
                activity.showSnackbar(activity.getResources().getString(R.string.copy_information));
            }
        } catch (Exception e) {
            Log.e("VerseActivity", "Error copying to clipboard", e);
            activity.showSnackbar(activity.getResources().getString(R.string.copy_failed));
        }

        dialog.dismiss();
        dialog.setCancelable(true);
        activity.verseAdapter.clearSelection();
    }
}
