/*
 * Implements the delete-dialog listener interface and keeps the BookmarksActivity it was built
 * for.
 */
package com.smart.cross6.bible;

public final class BookmarksDialogCallback
        implements BookmarkDeleteDialog.DeleteDialogListener
{
  public final BookmarksActivity bookmarksActivity;

  public BookmarksDialogCallback(BookmarksActivity activity) {
        this.bookmarksActivity = activity;
    }
}
