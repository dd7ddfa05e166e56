/*
 * Adds a fixed gap under every RecyclerView item.
 */
package app.data;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * In pixels, as RecyclerView offsets are; the left, top and right offsets stay zero.
     */
    public final int bottomSpacing;

    public SpacingItemDecoration(int bottomSpacing) {
        this.bottomSpacing = bottomSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Add bottom spacing for items
        outRect.bottom = bottomSpacing;
    }
}
