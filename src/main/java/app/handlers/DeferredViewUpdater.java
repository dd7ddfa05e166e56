/*
 * Applies one deferred int value to an activity's view. In mode 0 the value is a background
 * resource for the home screen's collapsing toolbar. In every other mode it is a position that the
 * RevisedStandardVerseActivity list smooth-scrolls to.
 */
package app.handlers;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.smart.cross6.HomeScrollingActivity;
import com.smart.cross6.R;
import com.smart.cross6.bible_rsv.RevisedStandardVerseActivity;

import androidx.appcompat.app.AppCompatActivity;

public final class DeferredViewUpdater implements Runnable {
    public final AppCompatActivity activity;
    /**
     * Its meaning depends on mode: a drawable resource id in mode 0, an adapter position
     * otherwise.
     */
    public final int value;
    public final int mode;

    public DeferredViewUpdater(AppCompatActivity activity, int value, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.value = value;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0: {
                final HomeScrollingActivity home = (HomeScrollingActivity) activity;
                CollapsingToolbarLayout toolbarLayout = home.findViewById(R.id.toolbar_layout);

                // Set the background resource
                toolbarLayout.setBackgroundResource(value);
                break;
            }
            default:
                final RevisedStandardVerseActivity verseActivity = (RevisedStandardVerseActivity) activity;
                verseActivity.recyclerView.smoothScrollToPosition(value);
                break;
        }
    }
}
