/*
 * Gives every RecyclerView item the same bottom gap of bottomMargin and leaves the other three
 * offsets unchanged.
 */
package app.bible.listeners;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class BottomSpacingItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Used directly as a pixel offset, so callers must convert from dp themselves.
     */
    public final int bottomMargin;

    public BottomSpacingItemDecoration(int margin) {
        this.bottomMargin = margin;
    }

    @Override
    public final void getItemOffsets(Rect outRect,
                              View view, RecyclerView parent, RecyclerView.State state) {
        outRect.bottom = bottomMargin; // Apply bottom spacing
    }
}
