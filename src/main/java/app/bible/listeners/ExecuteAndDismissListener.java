/*
 * Queues a highlight update for one chapter of one book on the host activity's backgroundExecutor,
 * then closes the dialog that offered it. The listener only passes along the ids, book name and
 * host it was built with and does not wait for the queued work.
 */
package app.bible.listeners;

import android.app.Dialog;
import android.view.View;

import app.data.HighlightUpdateRunnable;
import com.smart.cross6.bible_njb.VerseActivity;
import com.smart.cross6.bible_nrsvce.RevisedVerseActivity;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Type 0 queues HighlightUpdateTask for VerseActivity. Any other type queues
 * HighlightUpdateRunnable for RevisedVerseActivity. The host must match the type.
 */
public final class ExecuteAndDismissListener implements View.OnClickListener {
    public final int type;
    public final AppCompatActivity host;
    public final int bookId, chapterNumber;
    public final String bookName;
    public final Dialog dialog;

    public ExecuteAndDismissListener(AppCompatActivity host,
                                     int bookId,
                                     int chapter,
                                     String bookName,
                                     Dialog dialog,
                                     int type) {
        this.type = type;
        this.host = host;
        this.bookId = bookId;
        // The task constructors take bookName before the chapter, which is a different order from
        // this constructor's parameters.
        this.chapterNumber = chapter;
        this.bookName = bookName;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                VerseActivity activity = (VerseActivity) this.host;
                activity.backgroundExecutor.execute(new HighlightUpdateTask(
                        activity,
                        bookId,
                        bookName,
                        chapterNumber
                ));

                // dismiss follows execute at once, so the dialog can close before the queued
                // update has finished.
                dialog.dismiss();
                break;
            }

            default: {
                RevisedVerseActivity activity = (RevisedVerseActivity) this.host;
                activity.backgroundExecutor.execute(new HighlightUpdateRunnable(
                        activity,
                        bookId,
                        bookName,
                        chapterNumber
                ));
                dialog.dismiss();
                break;
            }
        }
    }
}
