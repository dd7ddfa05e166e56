/*
 * Clears the verse adapter's selection whenever the dialog it is attached to is dismissed,
 * whatever caused the dismissal.
 */
package app.adapters;

import android.content.DialogInterface;

import com.smart.cross6.bible_rsv.RevisedStandardVerseActivity;

public final class ReloadOnDismissListener implements DialogInterface.OnDismissListener {
    public final RevisedStandardVerseActivity activity;

    public ReloadOnDismissListener(RevisedStandardVerseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        activity.verseAdapter.clearSelection();
    }
}
