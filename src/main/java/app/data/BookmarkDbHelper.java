/*
 * Opens the SQLite file that holds verse bookmarks and creates its single bookmarks table on first
 * use. Other code uses the column name constants here to build queries against that table.
 */
package app.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class BookmarkDbHelper extends SQLiteOpenHelper {

    public static final String DATABASE_NAME = "bookmarks_nrsv.db";
    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade on the next open of an older file.
     */
    public static final int DATABASE_VERSION = 12;
    public static final String TABLE_BOOKMARKS = "bookmarks";
    public static final String COLUMN_ID = "id";
    public static final String COLUMN_BOOK_NAME = "book_name";
    public static final String COLUMN_CHAPTER_ID = "chapter_id";
    public static final String COLUMN_VERSE_POSITION = "verse_position";
    public static final String COLUMN_VERSE_TEXT = "verse_text";
    public static final String COLUMN_CHAPTER_NUMBER = "chapter_number";
    public static final String COLUMN_TIME_STAMP = "time_stamp";
    public static final String COLUMN_TOTAL = "total_chapters";

    public BookmarkDbHelper(Context context) {
        super(context, DATABASE_NAME, (SQLiteDatabase.CursorFactory) null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The id column autoincrements, so ids of deleted rows are not reused; every other column
        // allows NULL.
        String createTable = "CREATE TABLE " + TABLE_BOOKMARKS + " (" +
                COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
                COLUMN_BOOK_NAME + " TEXT, " +
                COLUMN_CHAPTER_ID + " INTEGER, " +
                COLUMN_VERSE_POSITION + " INTEGER, " +
                COLUMN_VERSE_TEXT + " TEXT, " +
                COLUMN_CHAPTER_NUMBER + " INTEGER, " +
                COLUMN_TIME_STAMP + " TEXT, " +
                COLUMN_TOTAL + " INTEGER)";
        db.execSQL(createTable);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Upgrades keep no data: the table is dropped and rebuilt empty, so every stored bookmark
        // is lost on any version change.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_BOOKMARKS);
        onCreate(db);
    }
}
