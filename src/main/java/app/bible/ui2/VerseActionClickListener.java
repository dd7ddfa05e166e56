/*
 * One click handler with two jobs, chosen by the constructor used. Type 0 copies a verse from
 * VerseActivity to the clipboard as "<book> <chapter>: <number>" plus the text, closes the dialog
 * and clears the verse selection. Type 1 passes a book row click to a BookListAdapter's listener
 * as a position. The dialog and target fields are typed Object because each mode stores different
 * objects in them.
 */
package app.bible.ui2;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.util.Log;
import android.view.View;

import com.smart.cross6.R;
import com.smart.cross6.bible.VerseActivity;

import app.adapters.BookInfo;
import app.adapters.BookListAdapter;

public final class VerseActionClickListener implements View.OnClickListener {

    
    public final int position;
    
    /**
     * In type 1 this holds the row's BookInfo, not a dialog; if the book is null, clicks do
     * nothing.
     */
    public final Object dialog;
    
    public final Object target;
    
    /**
     * Only the constructors set this: 0 for copying a verse, 1 for a book row.
     */
    public final int type;

    public VerseActionClickListener(BookListAdapter adapter, BookInfo book, int position) {
        this.type = 1;
        this.target = adapter;
        this.dialog = book;
        this.position = position;
    }

    public VerseActionClickListener(int position, AlertDialog dialog, VerseActivity target) {
        this.type = 0;
        this.position = position;
        this.dialog = dialog;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0:
                VerseActivity activity = (VerseActivity) target;
                int position = this.position;
                AlertDialog dialog = (AlertDialog) this.dialog;


                if (activity.isValidPosition(position)) {
                    String verse = activity.verses.get(position).verseText;
                    if (verse == null) {
                        activity.showSnackbar("Failed to copy: Text is null");
                    } else {
                        // Example: title "John Chapter 3" and bookName "John" leave "3", so verse
                        // 16 is copied as "John 3: 16", a newline, then the text.
                        String dialogTitle = activity.getTitle() != null ? activity.getTitle().toString().replace(activity.bookName + " Chapter ", "") : "";
                        String textToCopy = activity.bookName + " " + dialogTitle + ": " + activity.verses.get(position).verseNumber + "\n" + verse;
                        try {
                            ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                            // If the clipboard service is null, nothing is copied and no snackbar
                            // is shown.
                            if (clipboard != null) {
                                ClipData clip = ClipData.newPlainText(activity.getString(R.string.copied_text_label), textToCopy);
                                clipboard.setPrimaryClip(clip);
                                activity.showSnackbar("Text copied to clipboard");
                            }
                        } catch (Exception e) {
                            Log.e("VerseActivity", "Error copying to clipboard", e);
                            activity.showSnackbar("Failed to copy. Please try again.");
                        }
                    }
                }

                // This also runs after an invalid position, a null text or a caught clipboard
                // error, so the dialog closes and the selection is cleared in those cases.
                dialog.dismiss();
                dialog.setCancelable(true);
                activity.verseAdapter.clearSelection();
                break;

            default:
                BookListAdapter adapter = (BookListAdapter) target;
                BookInfo book = (BookInfo) this.dialog;
                int clickedPosition = this.position;
                if (book != null) {
                    // The position was fixed when the row was bound, so the listener gets the
                    // row's position at that time.
                    adapter.listener.onItemSelected(clickedPosition);
                }
                break;
        }
    }
}
