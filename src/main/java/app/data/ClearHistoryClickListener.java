/*
 * Confirms clearing bookmark history: it sets every bookmark value in the texts table to NULL,
 * empties the screen's bookmark list, tells the user and opens the book screen.
 */
package app.data;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import android.widget.Toast;


import com.smart.cross6.bible_nrsvce.RevisedBookActivity;
import com.smart.cross6.bible_nrsvce.RevisedHighligthMainActivity;

public final class ClearHistoryClickListener implements DialogInterface.OnClickListener {
    public final RevisedHighligthMainActivity activity;

    public ClearHistoryClickListener(RevisedHighligthMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        RevisedHighligthMainActivity highlightActivity = activity;


            SQLiteOpenHelper dbHelper = highlightActivity.dbHelper;
            try {
                SQLiteDatabase database = dbHelper.getWritableDatabase();
                // Only rows that hold a bookmark are touched, and the rest of each row is kept.
                database.execSQL("UPDATE texts SET bookmark = NULL WHERE bookmark IS NOT NULL");
                database.close();
            } catch (SQLiteException e) {
                // A database error is logged and the steps below still run, so the list is emptied
                // on screen even when the table was not changed.
                Log.e("DatabaseHelperClass", "SQL Exception during clearAllNotNullBookmarks: " + e.getMessage(), e);
            }

            highlightActivity.bookmarks.clear();
            // The adapter must be told after the list is cleared, or it keeps showing the removed
            // rows.
            highlightActivity.bookmarkAdapter.notifyDataSetChanged();
            Toast.makeText(highlightActivity, "You Have Successfully Cleared History", Toast.LENGTH_SHORT).show();
            dialog.dismiss();
            Intent intent = new Intent(highlightActivity, RevisedBookActivity.class);
            highlightActivity.startActivity(intent);

    }
}
