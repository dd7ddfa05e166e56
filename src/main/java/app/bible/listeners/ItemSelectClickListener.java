/*
 * Forwards a tap on a chapter item to the adapter's selection callback, with the index captured
 * when the listener was built.
 */
package app.bible.listeners;

import android.view.View;
import callbacks.BookSelectionListener;

public final class ItemSelectClickListener implements View.OnClickListener {
    public final ChapterAdapter holder;
    public final int position;

    public ItemSelectClickListener(ChapterAdapter holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ChapterAdapter chapterAdapter = holder;
        int chapterIndex = position;
        BookSelectionListener selection = chapterAdapter.listener;
        // With no callback set, the tap is ignored.
        if (selection != null) {
            selection.onItemSelected(chapterIndex);
        }
    }
}
