/*
 * Shows a short "Deletion cancelled" toast when the cancel button of the bookmark-delete
 * confirmation dialog is clicked. It reads the dialog's confirm listener and casts it to
 * BookmarksDeleteListener so that listener's bookmarks activity can be the toast context. If no
 * listener is set, the click does nothing, and a listener of another type would throw
 * ClassCastException.
 */
package app.data;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import com.smart.cross6.bible_nrsvce.BookmarksDeleteListener;
import com.smart.cross6.bible_nrsvce.ConfirmDeleteDialog;

public final class BookmarkDeleteCancelListener  implements DialogInterface.OnClickListener {
    public final ConfirmDeleteDialog activity;

    public BookmarkDeleteCancelListener(ConfirmDeleteDialog activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ConfirmDeleteDialog.DeleteConfirmListener deleteConfirmListener = this.activity.confirmListener;
        if (deleteConfirmListener != null) {
            BookmarksDeleteListener bookmarksDeleteListener = (BookmarksDeleteListener) deleteConfirmListener;
            Context context = bookmarksDeleteListener.bookmarksActivity;
            Toast.makeText(context, "Deletion cancelled", Toast.LENGTH_SHORT).show();
        }

    }
}
