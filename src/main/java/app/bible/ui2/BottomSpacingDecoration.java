/*
 * Adds a fixed gap under every RecyclerView item by setting only the bottom offset and leaving the
 * other sides as they are.
 */
package app.bible.ui2;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class BottomSpacingDecoration extends RecyclerView.ItemDecoration {
    public final int spacing;

    public BottomSpacingDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The value is in pixels; for example, 16 puts 16 px under every row, including the last.
        outRect.bottom = this.spacing;
    }
}
