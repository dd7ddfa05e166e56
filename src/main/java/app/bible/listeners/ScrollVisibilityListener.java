/*
 * Shows VerseActivity's mark-completed button only while the last list item is visible, and hides
 * it otherwise, checked on each scroll callback.
 */
package app.bible.listeners;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.smart.cross6.bible_njb.VerseActivity;

public final class ScrollVisibilityListener extends RecyclerView.OnScrollListener {
    public final VerseActivity activity;

    public ScrollVisibilityListener(VerseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // The cast assumes a LinearLayoutManager; any other manager type throws
        // ClassCastException.
        LinearLayoutManager layoutManager =
                (LinearLayoutManager) recyclerView.getLayoutManager();

        if (layoutManager != null) {
            int totalItemCount = layoutManager.getItemCount();
            int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();

            // With 20 items, a last visible position of 19 shows the button and 18 hides it. An
            // empty list gives count minus one, which is -1, equal to NO_POSITION, so the button
            // shows.
            if (lastVisibleItemPosition == totalItemCount - 1) {
                activity.markCompletedButton.setVisibility(View.VISIBLE);
                activity.markCompletedButton.setOnClickListener(new ChapterMenuClickListener(0, activity));
            } else {
                activity.markCompletedButton.setVisibility(View.GONE);
            }
        }
    }
}
