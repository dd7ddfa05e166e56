/*
 * Opens the local bookmarks.db SQLite file at schema version 12 and defines its one bookmarks
 * table. The columns store the book name, chapter id, verse position and text, chapter number, a
 * text timestamp and the book's chapter total.
 */
package app.bible.ui2;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class BookmarkDatabaseHelper extends SQLiteOpenHelper {

    public BookmarkDatabaseHelper(Context context) {
        // Raising this version number makes SQLiteOpenHelper call onUpgrade on existing installs.
        super(context, "bookmarks.db", null, 12);
    }

    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE bookmarks (id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "book_name TEXT, " +
                "chapter_id INTEGER, " +
                "verse_position INTEGER, " +
                "verse_text TEXT, " +
                "chapter_number INTEGER, " +
                "time_stamp TEXT, " +
                "total_chapters INTEGER)");
    }

    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Every upgrade drops the table, so all saved bookmarks are removed; the table is then
        // recreated with the same columns as in onCreate.
        db.execSQL("DROP TABLE IF EXISTS bookmarks");

        db.execSQL("CREATE TABLE bookmarks (id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "book_name TEXT, " +
                "chapter_id INTEGER, " +
                "verse_position INTEGER, " +
                "verse_text TEXT, " +
                "chapter_number INTEGER, " +
                "time_stamp TEXT, " +
                "total_chapters INTEGER)");
    }
}
