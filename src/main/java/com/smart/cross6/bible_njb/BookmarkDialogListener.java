/*
 * Implements ClearDialogListener while only storing the BookmarksActivity it is given.
 */
package com.smart.cross6.bible_njb;

public final class BookmarkDialogListener implements BookmarkClearDialog.ClearDialogListener {
    public final BookmarksActivity activity;

    public BookmarkDialogListener(BookmarksActivity activity) {
        this.activity = activity;

    }
}
