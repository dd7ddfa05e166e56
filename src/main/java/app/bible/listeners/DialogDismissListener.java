/*
 * Clears the verse adapter's selection whenever the attached dialog is dismissed, so no verse
 * stays selected after the dialog closes, however it closed.
 */
package app.bible.listeners;

import android.content.DialogInterface;

import com.smart.cross6.bible_njb.VerseActivity;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {

    public final VerseActivity activity;

    public DialogDismissListener(VerseActivity verseActivity) {
        this.activity = verseActivity;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        this.activity.verseAdapter.clearSelection();
    }
}
