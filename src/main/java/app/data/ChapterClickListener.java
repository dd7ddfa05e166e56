/*
 * Passes a chapter row's bound position to the adapter's listener when the row is tapped.
 */
package app.data;

import android.view.View;

public final class ChapterClickListener implements View.OnClickListener {
    public final ChapterAdapter adapter;
    public final int position;

    public ChapterClickListener(ChapterAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The listener is read at click time, so replacing it on the adapter affects rows already
        // bound.
        if (adapter.listener != null) {
            adapter.listener.onItemSelected(position);
        }
    }
}
