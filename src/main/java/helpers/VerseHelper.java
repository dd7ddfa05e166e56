/*
 * Keeps reading progress in its own SQLite database. getChapterStatus is both the reader and the
 * row creator: a lookup for an unknown chapter inserts it as incomplete. getCompletedCount counts
 * the rows marked done for one book.
 */
package helpers;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Reading progress store: one row per (bookName, chapterNumber) with isCompleted 0 or 1. Rows are
 * added with isCompleted 0 the first time a chapter's status is asked for, so the
 * "UPDATE chapters SET isCompleted=1 WHERE bookName = ? AND chapterNumber = ?" of the verse screens
 * always finds its row.
 */
public final class VerseHelper extends SQLiteOpenHelper {
    public static final String DATABASE_NAME = "progress.db";
    public static final int DATABASE_VERSION = 1;

    public VerseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // There is no key or unique constraint, so one row per chapter relies on getChapterStatus
        // inserting only when its SELECT finds nothing.
        db.execSQL("CREATE TABLE chapters (bookName TEXT, chapterNumber INTEGER, isCompleted INTEGER DEFAULT 0)");
    }

    /**
     * With version 1 there is nothing to migrate yet.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Returns 1 if the chapter is marked completed, else 0. */
    public int getChapterStatus(String bookName, int chapterNumber) {
        // Opens the database for writing because a missing chapter leads to an insert.
        SQLiteDatabase db = getWritableDatabase();
        String[] args = {bookName, String.valueOf(chapterNumber)};
        int status = 0;
        try (Cursor cursor = db.rawQuery("SELECT isCompleted FROM chapters WHERE bookName = ? AND chapterNumber = ?", args)) {
            if (cursor.moveToFirst()) {
                // Reads only the first matching row.
                status = cursor.getInt(0);
            } else {
                ContentValues values = new ContentValues();
                values.put("bookName", bookName);
                values.put("chapterNumber", chapterNumber);
                values.put("isCompleted", 0);
                db.insert("chapters", null, values);
            }
        }
        // A chapter inserted on this call reports 0.
        return status;
    }

    /** Number of completed chapters of one book. */
    public int getCompletedCount(String bookName) {
        SQLiteDatabase db = getReadableDatabase();
        // COUNT(*) always returns one row, so the 0 fallback only guards an empty cursor.
        try (Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM chapters WHERE bookName = ? AND isCompleted = 1", new String[]{bookName})) {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        }
    }
}
