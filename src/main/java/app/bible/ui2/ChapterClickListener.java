/*
 * Passes a chapter row click to the adapter's BookSelectionListener as the row position, which was
 * fixed when the row was bound.
 */
package app.bible.ui2;

import android.view.View;

import callbacks.BookSelectionListener;

public final class ChapterClickListener implements View.OnClickListener {
    public final ChapterAdapter chapterAdapter;

    public final int position;

    public ChapterClickListener(ChapterAdapter chapterAdapter, int position) {
        this.chapterAdapter = chapterAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        // The listener is read at click time, so a listener swapped in after binding is still
        // used; a null listener skips the call.
        BookSelectionListener listener = chapterAdapter.listener;
        if (listener != null) {
            listener.onItemSelected(position);
        }
    }
}
