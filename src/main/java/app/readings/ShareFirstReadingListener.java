/*
 * Share button listener that sends the first reading text currently shown in its row through the
 * adapter's share chooser.
 */
package app.readings;

import android.view.View;

public final class ShareFirstReadingListener implements View.OnClickListener {
    public final ReadingListAdapter adapter;
    public final ReadingListAdapter.ReadingViewHolder holder;

    public ShareFirstReadingListener(ReadingListAdapter adapter, ReadingListAdapter.ReadingViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {

        // The clicked view's context starts the chooser, not the adapter's own context.
        adapter.shareText(v.getContext(), holder.firstReadingText);
    }
}
