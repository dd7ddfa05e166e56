/*
 * Creates and versions the local SQLite database for verse bookmarks, with one row per bookmark
 * holding book, chapter, verse position, verse text, timestamp and chapter total.
 */
package app.adapters;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class BookmarkDbHelper extends SQLiteOpenHelper {
    public BookmarkDbHelper(Context context) {
        // Moving the version up from 12 triggers onUpgrade, which drops the table and so deletes
        // every saved bookmark.
        super(context, "bookmarks_rsv.db", null, 12);
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE bookmarks (id INTEGER PRIMARY KEY AUTOINCREMENT, book_name TEXT, chapter_id INTEGER, verse_position INTEGER, verse_text TEXT, chapter_number INTEGER, time_stamp TEXT, total_chapters INTEGER)");
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS bookmarks");
        db.execSQL("CREATE TABLE bookmarks (id INTEGER PRIMARY KEY AUTOINCREMENT, book_name TEXT, chapter_id INTEGER, verse_position INTEGER, verse_text TEXT, chapter_number INTEGER, time_stamp TEXT, total_chapters INTEGER)");
    }
}
