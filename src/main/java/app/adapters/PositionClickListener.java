/*
 * Forwards a click on a chapter row to the chapter adapter's selection listener with that row's
 * position; the listener is read at click time, and a null listener ignores the click.
 */
package app.adapters;

import android.view.View;

import callbacks.BookSelectionListener;

public final class PositionClickListener implements View.OnClickListener {
    public final ChapterAdapter adapter;
    public final int position;

    public PositionClickListener(ChapterAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        BookSelectionListener listener = adapter.listener;
        if (listener != null) {
            listener.onItemSelected(position);
        }
    }
}
