/*
 * Confirm handler for clearing history. It sets the bookmark column to NULL on every texts row
 * that has one, empties the activity's in-memory bookmark list and refreshes its adapter. It then
 * shows a toast, dismisses the dialog and opens BookActivity.
 */
package app.bible.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import android.widget.Toast;

import text.StringUtils;

import com.smart.cross6.bible_njb.BookActivity;
import com.smart.cross6.bible_njb.HighligthMainActivity;

public final class ClearHistoryListener implements DialogInterface.OnClickListener {

    public final HighligthMainActivity activity;
    public ClearHistoryListener(HighligthMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        SQLiteOpenHelper helper = activity.dbHelper;
        try {
            SQLiteDatabase db = helper.getWritableDatabase();
            // Rows are kept and only their bookmark value is set to NULL, so the verse text itself
            // survives.
            db.execSQL("UPDATE texts SET bookmark = NULL WHERE bookmark IS NOT NULL");
            db.close();
        } catch (SQLiteException e) {
            Log.e("DatabaseHelperClass",
                    StringUtils.newBuilder("SQL Exception during clearAllNotNullBookmarks: ").append(e.getMessage()).toString(), e);
        }
        activity.bookmarks.clear();
        activity.adapter.notifyDataSetChanged();
        Toast.makeText(activity, "You Have Successfully Cleared History", Toast.LENGTH_SHORT).show();
        dialog.dismiss();
        Intent intent = new Intent(activity, BookActivity.class);
        activity.startActivity(intent);
    }
}
