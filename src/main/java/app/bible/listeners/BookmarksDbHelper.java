/*
 * Creates and versions the local bookmarks database, which holds one table of saved verses, each
 * row keyed by an auto-incremented id.
 */
package app.bible.listeners;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class BookmarksDbHelper extends SQLiteOpenHelper {
    public BookmarksDbHelper(Context context) {
        // Raising this version number makes onUpgrade run on devices that hold an older file.
        super(context, "bookmarks.db", null, 12);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        String CREATE_TABLE = "CREATE TABLE bookmarks (" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "book_name TEXT, " +
                "chapter_id INTEGER, " +
                "verse_position INTEGER, " +
                "verse_text TEXT, " +
                "chapter_number INTEGER, " +
                "time_stamp TEXT, " +
                "total_chapters INTEGER)";
        db.execSQL(CREATE_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Upgrading drops the table, so every saved bookmark is lost; a schema change here must
        // keep the column names the insert code writes.
        db.execSQL("DROP TABLE IF EXISTS bookmarks");
        onCreate(db);
    }
}
