/*
 * Clears the verse adapter's selection each time the attached dialog is dismissed, however it was
 * closed.
 */
package app.bible.ui2;

import android.content.DialogInterface;

import com.smart.cross6.bible.VerseActivity;

public final class VerseDismissListener implements DialogInterface.OnDismissListener {
    public final VerseActivity activity;

    public VerseDismissListener(VerseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        activity.verseAdapter.clearSelection();
    }
}
