/*
 * On tap, queues a NoteSaveTask on the activity's singleExecutor and closes the dialog at once,
 * without waiting for the task. The stored chapter value goes in as the task's last argument.
 * NoteSaveTask keeps it as its mode and hands it to the repository.
 */
package app.adapters;

import android.app.Dialog;
import android.view.View;

import com.smart.cross6.bible_rsv.RevisedStandardVerseActivity;

public final class NoteSaveClickListener implements View.OnClickListener {
    public final RevisedStandardVerseActivity activity;
    public final int index;
    public final int chapter;
    public final String text;
    public final Dialog dialog;

    public NoteSaveClickListener(RevisedStandardVerseActivity activity, int index, int chapter, String text, Dialog dialog) {
        this.activity = activity;
        this.index = index;
        this.chapter = chapter;
        this.text = text;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        activity.singleExecutor.execute(new NoteSaveTask(activity, index, text, chapter));
        dialog.dismiss();
    }
}
