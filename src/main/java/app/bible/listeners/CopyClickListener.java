package app.bible.listeners;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.util.Log;
import android.view.View;

import com.smart.cross6.R;
import com.smart.cross6.bible_njb.VerseActivity;

/**
 * Copies one verse as a reference line followed by its text, then closes the dialog and clears the
 * selection.
 */
public final class CopyClickListener implements View.OnClickListener {

    public final VerseActivity activity;
    public final int index;
    public final AlertDialog dialog;

    public CopyClickListener(int index, AlertDialog alertDialog, VerseActivity verseActivity) {
        this.activity = verseActivity;
        this.index = index;
        this.dialog = alertDialog;
    }

    @Override
    public void onClick(View view) {
        // Get the actual click position from the verses list
        VerseActivity verseActivity = this.activity;
        int index = this.index;
        Dialog dialog = this.dialog;

        // An invalid index skips the copy, but the dialog is still dismissed and the selection
        // cleared.
        if (verseActivity.isValidPosition(index)) {
            // Get the original text from the verse item
            String text = verseActivity.verses.get(index).verseText;
            // Null text reports failure without touching the clipboard.
            if (text == null) {
                verseActivity.showSnackbar("Failed to copy: Text is null");
            } else {
                // Safely get the chapter title
                String chapter = verseActivity.getTitle() != null
                        ? verseActivity.getTitle().toString().replace(verseActivity.bookName + " Chapter ", "")
                        : "";

                // Construct the copied text
                String copiedText = verseActivity.bookName + " " + chapter + ": " + verseActivity.verses.get(index).verseNumber + "\n" + text;
                // Example: title "John Chapter 3", bookName "John" and verse 16 give "John 3:
                // 16" followed by a newline and the text. A title without that prefix is kept
                // whole.
                try {
                    ClipboardManager clipboardManager = (ClipboardManager) verseActivity.getSystemService(Context.CLIPBOARD_SERVICE);
                    // If the clipboard service is null, nothing is copied and no snackbar is
                    // shown.
                    if (clipboardManager != null) {
                        ClipData newPlainText = ClipData.newPlainText(verseActivity.getString(R.string.copied_text_label), copiedText);
                        clipboardManager.setPrimaryClip(newPlainText);
                        verseActivity.showSnackbar("Text copied to clipboard");
                    }
                } catch (Exception e) {
                    Log.e("VerseActivity", "Error copying to clipboard", e);
                    verseActivity.showSnackbar( "Failed to copy. Please try again.");
                }
            }
        }

        // Dismiss the dialog and reset state
        dialog.dismiss();
        dialog.setCancelable(true);

        // Runs on every path, so no verse stays selected after the dialog closes.
        verseActivity.verseAdapter.clearSelection();
    }
}
