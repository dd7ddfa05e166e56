/*
 * Delete-confirmation listener that only keeps the bookmarks activity; its interface declares no
 * methods.
 */
package com.smart.cross6.bible_nrsvce;

public final class BookmarksDeleteListener implements ConfirmDeleteDialog.DeleteConfirmListener {
    public final RevisedBookmarksActivity bookmarksActivity;

    public BookmarksDeleteListener(RevisedBookmarksActivity bookmarksActivity) {
        this.bookmarksActivity = bookmarksActivity;
    }

}
