/*
 * Scroll callback on the verse list. It toggles the activity's mark-completed button by comparing
 * the last visible position with the final adapter position.
 */
package reader;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.handlers.MultiActionClickListener;

import com.smart.cross6.bible.VerseActivity;

/** Shows the mark-completed button only while the last verse is visible. */
public final class ScrollListener extends RecyclerView.OnScrollListener {
    public final VerseActivity activity;

    public ScrollListener(VerseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // With 25 verses the button appears once position 24 is visible. An empty list gives -1
        // equal to -1, which also shows it.
        if (layoutManager != null && layoutManager.findLastVisibleItemPosition() == layoutManager.getItemCount() - 1) {
            activity.markCompletedButton.setVisibility(View.VISIBLE);
            // A new listener is set on every qualifying scroll event, replacing the previous one.
            activity.markCompletedButton.setOnClickListener(new MultiActionClickListener(2, activity));
        } else {
            activity.markCompletedButton.setVisibility(View.GONE);
        }
    }
}
