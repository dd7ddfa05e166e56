/*
 * Handles the share and copy actions of the verse options sheet. actionType 0 shares the selected
 * verse of the verse screen through a chooser, and any other value copies the selected verse of
 * the revised verse screen to the clipboard. Both build a label of book, chapter and verse number
 * above the verse text. Both finish by dismissing the sheet and clearing the adapter selection,
 * whatever happened before.
 */
package app.bible.listeners;

import android.app.AlertDialog;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.smart.cross6.R;
import com.smart.cross6.bible_njb.VerseActivity;
import com.smart.cross6.bible_nrsvce.RevisedVerseActivity;

public final class VerseShareCopyListener implements View.OnClickListener {
    public final AppCompatActivity host;
    public final int position;
    public final AlertDialog dialog;
    public final int actionType;

    public VerseShareCopyListener(AppCompatActivity host, int position, AlertDialog dialog, int actionType) {
        this.actionType = actionType;
        this.host = host;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        switch (actionType) {
            case 0 -> {
                VerseActivity activity = (VerseActivity) host;
                int validPosition = position;
                var bottomSheetDialog = dialog;
                // An invalid position skips straight to dismissal with no message.
                if (activity.isValidPosition(validPosition)) {
                    String text = activity.verses.get(validPosition).verseText;
                    if (text == null) {
                        activity.showSnackbar("Failed to share: Text is null");
                    } else {
                        // If the title lacks the book-and-Chapter prefix the whole title is used,
                        // and a null title gives an empty chapter part.
                        String subTitle = activity.getTitle() != null ? activity.getTitle().toString().replace(activity.bookName + " Chapter ", "") : "";
                        // This branch labels with verseNumber while the copy branch uses
                        // versePosition; for example, bookName Genesis, title Genesis Chapter 3
                        // and verseNumber 16 give Genesis 3: 16, then the text.
                        String loadingMessage = activity.bookName + " " + subTitle + ": " + activity.verses.get(validPosition).verseNumber + "\n" + text;
                        try {
                            Intent sendIntent = new Intent(Intent.ACTION_SEND);
                            sendIntent.setType("text/plain");
                            sendIntent.putExtra(Intent.EXTRA_TEXT, loadingMessage);
                            Intent shareIntent = Intent.createChooser(sendIntent, activity.getString(R.string.share_via_label));
                            activity.startActivity(shareIntent);
                        } catch (Exception e) {
                            Log.e("VerseActivity", "Error sharing text", e);
                            activity.showSnackbar("Failed to share. Please try again.");
                        }
                    }
                }
                bottomSheetDialog.dismiss();
                activity.verseAdapter.clearSelection();
            }
            default -> {
                RevisedVerseActivity activity = (RevisedVerseActivity) host;
                int validPosition = position;
                var bottomSheetDialog = dialog;
                if (activity.isValidPosition(validPosition)) {
                    String text = activity.verses.get(validPosition).verseText;
                    if (text == null) {
                        activity.showSnackbar("Failed to copy: Text is null");
                    } else {
                        String subTitle = activity.getTitle() != null ? activity.getTitle().toString().replace(activity.bookName + " Chapter ", "") : "";
                        String toCopy = activity.bookName + " " + subTitle + ": " + activity.verses.get(validPosition).versePosition + "\n" + text;
                        try {
                            // A null clipboard service means nothing is copied and no snackbar
                            // appears.
                            android.content.ClipboardManager clipboard = (android.content.ClipboardManager) activity.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
                            if (clipboard != null) {
                                // The label string names the clip for the system; only toCopy is
                                // what gets pasted.
                                android.content.ClipData clip = android.content.ClipData.newPlainText((CharSequence) activity.getString(R.string.copied_text_label), (CharSequence) toCopy);
                                clipboard.setPrimaryClip(clip);
                                activity.showSnackbar("Text copied to clipboard");
                            }
                        } catch (Exception e) {
                            Log.e("VerseActivity", "Error copying to clipboard", e);
                            activity.showSnackbar("Failed to copy. Please try again.");
                        }
                    }
                }
                bottomSheetDialog.dismiss();
                // Set after dismissal, so it only affects a later showing of the same dialog.
                bottomSheetDialog.setCancelable(true);
                activity.verseAdapter.clearSelection();
            }
        }
    }
}
