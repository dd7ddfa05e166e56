/*
 * Ties the visibility of the verse screen's mark-completed button to scrolling: each scroll event
 * checks again whether the list's final row is on screen.
 */
package app.adapters;

import android.view.View;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.handlers.NavigationClickListener;

import com.smart.cross6.bible_rsv.RevisedStandardVerseActivity;

public final class LastItemScrollListener extends RecyclerView.OnScrollListener {
    public final RevisedStandardVerseActivity activity;

    public LastItemScrollListener(RevisedStandardVerseActivity activity) {
        super();
        this.activity = activity;
    }

    // Shows the button only while the last item is visible
    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (layoutManager != null) {
            int itemCount = layoutManager.getItemCount();
            // With an empty list, itemCount - 1 is -1, which equals RecyclerView.NO_POSITION, so
            // the button is shown.
            if (layoutManager.findLastVisibleItemPosition() == itemCount - 1) {
                activity.markCompletedButton.setVisibility(View.VISIBLE);
                // A new click listener is attached on every scroll event that reaches the end,
                // replacing the previous one.
                activity.markCompletedButton.setOnClickListener(new NavigationClickListener(3, activity));
            } else {
                activity.markCompletedButton.setVisibility(View.GONE);
            }
        }
    }
}
