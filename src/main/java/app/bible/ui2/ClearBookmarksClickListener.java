/*
 * Handles a dialog button: it empties the bookmarks table and then opens BookActivity. It reaches
 * the database through the fragment's listener, which it casts to BookmarksDialogCallback to get
 * the bookmarks activity and its database helper.
 */
package app.bible.ui2;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;

import com.smart.cross6.bible.BookActivity;
import com.smart.cross6.bible.BookmarkDeleteDialog;
import com.smart.cross6.bible.BookmarksDialogCallback;

public final class ClearBookmarksClickListener implements DialogInterface.OnClickListener {
    public final BookmarkDeleteDialog fragment;

    public ClearBookmarksClickListener(BookmarkDeleteDialog fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        BookmarkDeleteDialog fragmentInstance = fragment;
        BookmarkDeleteDialog.DeleteDialogListener listener = fragmentInstance.listener;

        if (listener != null) {
            // A listener of any other type makes this cast throw ClassCastException.
            BookmarksDialogCallback callback = (BookmarksDialogCallback) listener;
            SQLiteDatabase writableDatabase = callback.bookmarksActivity.databaseHelper.getWritableDatabase();
            // A null where clause deletes every row in the table.
            writableDatabase.delete("bookmarks", null, null);
            writableDatabase.close();
        }

        // This runs even when the listener is null, in which case nothing was deleted.
        Intent intent = new Intent(fragmentInstance.getActivity(), BookActivity.class);
        fragmentInstance.startActivity(intent);
    }
}
