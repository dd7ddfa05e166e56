/*
 * Shows the activity's mark-completed button only while the last verse row is visible, checking on
 * every scroll callback, and hides it otherwise. The button's click goes to
 * ChapterMenuClickListener in mode 1.
 */
package app.data;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.bible.listeners.ChapterMenuClickListener;

import com.smart.cross6.bible_nrsvce.RevisedVerseActivity;

public final class VerseScrollListener  extends RecyclerView.OnScrollListener {
    public final RevisedVerseActivity activity;

    public VerseScrollListener(RevisedVerseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        RevisedVerseActivity activity = this.activity;
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (layoutManager != null) {
            int itemCount = layoutManager.getItemCount();
            // Show the button only once the last item is reached
            if (layoutManager.findLastVisibleItemPosition() == itemCount - 1) {
                activity.markCompletedButton.setVisibility(View.VISIBLE);
                // A new listener is attached on every scroll callback that reaches the end,
                // replacing the previous one.
                activity.markCompletedButton.setOnClickListener(new ChapterMenuClickListener(1, activity));
            } else {
                activity.markCompletedButton.setVisibility(View.GONE);
            }
        }
    }

}
