/*
 * Adds a fixed gap below every RecyclerView item by setting each item's bottom offset, in pixels,
 * to the given spacing; the other sides are not set.
 */
package app.adapters;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    public final int spacing;

    public SpacingItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Add spacing below each item
        outRect.bottom = spacing;
    }
}
