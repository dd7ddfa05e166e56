/*
 * The mode decides both which thread the task suits and which class activity is cast to. Mode 2
 * expects RevisedStandardProgressActivity and suits a worker thread, because getAllProgress runs
 * here. Any other mode expects RevisedVerseActivity and must run on the UI thread, because it
 * touches the adapter.
 */
package app.tasks;

import androidx.appcompat.app.AppCompatActivity;

import com.smart.cross6.bible_nrsvce.RevisedVerseActivity;
import com.smart.cross6.bible_rsv.completed.RevisedStandardProgressActivity;

import galnonia.ActivityRunnable;

import java.util.ArrayList;

/**
 * mode 1: redraws the NRSV-CE verse list after a highlight change (UI thread). mode 2: reads the RSV
 * reading progress off the UI thread and hands it to ActivityRunnable(3), which fills the list.
 */
public final class VerseUiRefreshTask implements Runnable {
    public final AppCompatActivity activity;
    public final int mode;

    public VerseUiRefreshTask(AppCompatActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void run() {
        switch (mode) {
            case 2: {
                RevisedStandardProgressActivity progressActivity = (RevisedStandardProgressActivity) activity;
                ArrayList progress = progressActivity.progressHelper.getAllProgress();
                // Only the hand-off crosses to the UI thread; the list read above is passed over
                // directly.
                progressActivity.runOnUiThread(new ActivityRunnable(progressActivity, progress, 3));
                break;
            }
            // Every mode other than 2 ends here, so a progress activity paired with another mode
            // throws ClassCastException.
            default: {
                RevisedVerseActivity verseActivity = (RevisedVerseActivity) activity;
                verseActivity.verseAdapter.notifyDataSetChanged();
                break;
            }
        }
    }
}
