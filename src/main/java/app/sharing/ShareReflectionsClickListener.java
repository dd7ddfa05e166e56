/*
 * Shares the reflections view held by this row's view holder through the adapter's shareText. The
 * holder is fixed at construction, so a recycled holder shares whatever it currently shows.
 */
package app.sharing;

import android.view.View;

import app.readings.ReadingListAdapter;

/**
 * Shares the reflections text the row shows, like ShareGospelListener does for the gospel.
 */
public final class ShareReflectionsClickListener implements View.OnClickListener {
    public final ReadingListAdapter adapter;
    public final int kind;
    public final ReadingListAdapter.ReadingViewHolder holder;

    public ShareReflectionsClickListener(ReadingListAdapter adapter, int kind, ReadingListAdapter.ReadingViewHolder holder) {
        this.adapter = adapter;
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The context comes from the clicked view rather than from the adapter.
        adapter.shareText(v.getContext(), holder.reflectionsText);
    }
}
