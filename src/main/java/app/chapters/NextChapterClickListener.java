/*
 * Enlarges the text of every reading row by two units and then rebinds all rows. The target must
 * be a ReadingListAdapter.
 */
package app.chapters;

import android.view.View;

import app.readings.ReadingListAdapter;

/**
 * The increaseFont icon of a reading row: the reading text grows by 2, like the plus menu item.
 */
public final class NextChapterClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public NextChapterClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        ReadingListAdapter adapter = (ReadingListAdapter) target;
        // A null fontSize counts as 16, so the first tap gives 18; a size of 20 becomes 22. No
        // upper limit is applied.
        float newSize = (adapter.fontSize != null ? adapter.fontSize : 16) + 2;
        adapter.setFontSize(newSize);
        // Rebinds every visible row so each one picks up the new size.
        adapter.notifyDataSetChanged();
    }
}
