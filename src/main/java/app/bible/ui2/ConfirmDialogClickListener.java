/*
 * Handles a delete dialog's button for two dialog types, chosen by the type code. Type 0 treats
 * the fragment as a BookmarkDeleteDialog and only shows a toast. Any other value treats it as a
 * ConfirmDeleteDialogFragment, empties the bookmarks table through the listener's activity and
 * opens RevisedStandardBookActivity. Each branch casts the fragment, so the type code must match
 * the fragment's class.
 */
package app.bible.ui2;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.smart.cross6.bible.BookmarkDeleteDialog;
import com.smart.cross6.bible.BookmarksDialogCallback;
import com.smart.cross6.bible_rsv.ConfirmDeleteDialogFragment;
import com.smart.cross6.bible_rsv.DeleteConfirmCallback;
import com.smart.cross6.bible_rsv.RevisedStandardBookActivity;

public final class ConfirmDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * 0 selects the BookmarkDeleteDialog branch; every other number goes to the default branch.
     */
    public final int type;
    public final DialogFragment fragment;

    public ConfirmDialogClickListener(DialogFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (type) {
            case 0: { // BookmarkDeleteDialog
                // A type code that does not match the fragment makes this cast throw
                // ClassCastException.
                BookmarkDeleteDialog bookmarkDeleteDialog = (BookmarkDeleteDialog) fragment;
                BookmarkDeleteDialog.DeleteDialogListener bookmarkListener = bookmarkDeleteDialog.listener;
                if (bookmarkListener != null) {
                    BookmarksDialogCallback callback = (BookmarksDialogCallback) bookmarkListener;
                    // Only notify but do not delete bookmarks here, as this is for CANCEL
                    Toast.makeText(callback.bookmarksActivity, "Deletion cancelled", Toast.LENGTH_SHORT).show();
                }
                break;
            }

            default: { // ConfirmDeleteDialogFragment
                ConfirmDeleteDialogFragment confirmDeleteDialogFragment = (ConfirmDeleteDialogFragment) fragment;
                ConfirmDeleteDialogFragment.DeleteConfirmListener deleteListener = confirmDeleteDialogFragment.deleteListener;
                if (deleteListener != null) {
                    DeleteConfirmCallback callback = (DeleteConfirmCallback) deleteListener;
                    SQLiteDatabase writableDatabase = callback.activity.databaseHelper.getWritableDatabase();
                    // A null where clause removes every row; the database is closed right after.
                    writableDatabase.delete("bookmarks", null, null);
                    writableDatabase.close();
                }
                // This runs whether or not a listener was set, so the screen opens even when
                // nothing was deleted.
                Intent intent = new Intent(confirmDeleteDialogFragment.getActivity(), RevisedStandardBookActivity.class);
                confirmDeleteDialogFragment.startActivity(intent);
                break;
            }
        }
    }
}
