/*
 * Keeps a reference to the bookmarks activity under the delete-confirm listener type and declares
 * no methods of its own.
 */
package com.smart.cross6.bible_rsv;

public final class DeleteConfirmCallback implements ConfirmDeleteDialogFragment.DeleteConfirmListener {

    public final RevisedStandardBookmarksActivity activity;
    public DeleteConfirmCallback(RevisedStandardBookmarksActivity activity) {
        this.activity = activity;
    }
}
