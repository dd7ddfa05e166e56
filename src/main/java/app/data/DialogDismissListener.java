/*
 * Clears the verse adapter's selection whenever the attached dialog is dismissed, whatever closed
 * it.
 */
package app.data;

import android.content.DialogInterface;

import com.smart.cross6.bible_nrsvce.RevisedVerseActivity;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
	public final RevisedVerseActivity activity;
	
	public DialogDismissListener(RevisedVerseActivity activity) {
		
		this.activity = activity;
	}
	
	@Override public final void onDismiss(DialogInterface dialog) {
		
		activity.verseAdapter.clearSelection();
	}
}
