/*
 * Handles a dialog button click by erasing every bookmark. A single UPDATE, run through the
 * activity's database helper, sets the bookmark column to NULL in each texts row that has one. The
 * handler then empties the activity's in-memory bookmark list, refreshes its adapter, shows a
 * toast, dismisses the dialog and opens RevisedStandardBookActivity.
 */
package app.adapters;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import android.widget.Toast;

import com.smart.cross6.bible_rsv.RevisedStandardBookActivity;
import com.smart.cross6.bible_rsv.RevisedStandardHighlightMainActivity;

public final class ClearBookmarksListener implements DialogInterface.OnClickListener {
    public final RevisedStandardHighlightMainActivity activity;

    public ClearBookmarksListener(RevisedStandardHighlightMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        RevisedStandardHighlightMainActivity activity = this.activity;
        SQLiteOpenHelper db1 = activity.databaseHelper;
        try {
            SQLiteDatabase db = db1.getWritableDatabase();
            String query = "UPDATE texts SET bookmark = NULL WHERE bookmark IS NOT NULL";
            db.execSQL(query);

            // Close the database
            db.close();
        } catch (SQLiteException e) {
            Log.e("DatabaseHelperClass", "SQL Exception during clearAllNotNullBookmarks: " + e.getMessage(), e);
        }
        // These steps also run when the UPDATE threw and was only logged, so the screen can show
        // no bookmarks while stored ones remain.
        activity.bookmarks.clear();
        activity.bookmarkAdapter.notifyDataSetChanged();
        Toast.makeText(activity, "You Have Successfully Cleared History", Toast.LENGTH_SHORT).show();
        dialog.dismiss();
        Intent intent = new Intent(activity, RevisedStandardBookActivity.class);
        activity.startActivity(intent);
    }
}
