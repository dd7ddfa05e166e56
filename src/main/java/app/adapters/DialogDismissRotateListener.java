/*
 * When the dialog is dismissed, clears the activity's isScrolled flag and turns menuChaptersView
 * back to 0 degrees rotation over 300 ms. If that view is null, only the flag is reset.
 */
package app.adapters;

import android.animation.ObjectAnimator;
import android.content.DialogInterface;

import com.smart.cross6.bible_rsv.RevisedStandardVerseActivity;

public final class DialogDismissRotateListener implements DialogInterface.OnDismissListener {
    public final RevisedStandardVerseActivity activity;

    public DialogDismissRotateListener(RevisedStandardVerseActivity revisedStandardVerseActivity) {
        this.activity = revisedStandardVerseActivity;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        RevisedStandardVerseActivity revisedStandardVerseActivity = this.activity;
        revisedStandardVerseActivity.isScrolled = false;
        if (revisedStandardVerseActivity.menuChaptersView != null) {
            ObjectAnimator.ofFloat(revisedStandardVerseActivity.menuChaptersView, "rotation", 0.0f).setDuration(300L).start();
        }
    }
}
