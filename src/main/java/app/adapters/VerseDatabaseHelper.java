/*
 * Gives access to a prebuilt SQLite database of books and verses shipped in the app's assets. On
 * first use the constructor copies the asset into the app's databases folder, then opens a
 * read-only handle kept in a field. getChapters and getVerses read through that handle, while
 * searchVerses and updateHighlight use the SQLiteOpenHelper's own connections. Chapter rows become
 * BookInfo objects and text rows become VerseItem objects.
 */
package app.adapters;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;


import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public final class VerseDatabaseHelper extends SQLiteOpenHelper {
    /**
     * Static, so every construction rewrites it. It holds the databases folder path with a
     * trailing slash, to which the file name is appended.
     */
    public static String databasePath;
    public final Context context;
    /**
     * Read-only handle opened in the constructor; getChapters and getVerses depend on it being
     * open.
     */
    public SQLiteDatabase database;

    public VerseDatabaseHelper(Context context) {
        // Version 12 is passed to the helper. Since onUpgrade does nothing, a version change
        // leaves the copied file's data untouched.
        super(context, "revised.db", null, 12);
        this.context = context;
        StringBuilder sb = new StringBuilder();
        sb.append(context.getApplicationInfo().dataDir);
        sb.append("/databases/");
        databasePath = sb.toString();

        // Only a missing file triggers the copy, so any existing file is reused as it stands.
        boolean dbExists = new File(databasePath + "revised.db").exists();
        if (!dbExists) {
            // Opening and closing through the helper first creates the databases folder and an
            // empty file of the same name, which the asset copy then overwrites.
            getReadableDatabase();
            close();
            try {
                copyDatabaseFromAssets();
            } catch (IOException e) {
                // A copy failure is rethrown as an Error, so construction cannot finish without
                // the file.
                throw new Error("Error copying database");
            }
        }
        // Opened by path rather than through the helper, so this handle is separate from the
        // helper's own connection.
        database = SQLiteDatabase.openDatabase(databasePath + "revised.db", null, SQLiteDatabase.OPEN_READONLY);
    }

    public final void copyDatabaseFromAssets() throws IOException {
        InputStream inputStream = context.getAssets().open("revised.db");
        String outputDbPath = databasePath + "revised.db";
        FileOutputStream outputStream = new FileOutputStream(outputDbPath);

        byte[] buffer = new byte[1024];
        int bytesRead;
        // read returns -1 at the end of the asset, which ends the loop. Each pass writes only the
        // bytes actually read, at most 1024.
        while ((bytesRead = inputStream.read(buffer)) > 0) {
            outputStream.write(buffer, 0, bytesRead);
        }
        outputStream.flush();
        outputStream.close();
        inputStream.close();
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        // Database is already created from assets
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Returns every text row whose text contains word anywhere. For example, "love" becomes the
     * pattern "%love%", and a null word becomes "%null%" through string concatenation. SQLite's
     * LIKE ignores case for ASCII letters. A SQLiteException is logged and the rows read so far
     * are returned, so callers get a list rather than an exception.
     */
    public final ArrayList<VerseItem> searchVerses(String word) {
        ArrayList<VerseItem> items = new ArrayList<>();
        SQLiteDatabase database = getReadableDatabase();
        String[] args = { "%" + word + "%" };
        // try-with-resources closes the cursor even when the loop throws.
        try (Cursor cursor = database.rawQuery("SELECT * FROM texts WHERE text LIKE ?", args)) {
            while (cursor.moveToNext()) {
                VerseItem verse = new VerseItem();
                verse.bookNumber = cursor.getInt(cursor.getColumnIndexOrThrow("_id"));
                verse.verseText = cursor.getString(cursor.getColumnIndexOrThrow("text"));
                verse.verseNumber = cursor.getInt(cursor.getColumnIndexOrThrow("position"));
                verse.bookName = cursor.getString(17);
                verse.chapterId = cursor.getInt(0);
                verse.chapterNumber = cursor.getInt(cursor.getColumnIndexOrThrow("chapter_num"));
                items.add(verse);
            }
        } catch (SQLiteException e) {
            Log.e("DatabaseHelperClass", new StringBuilder("SQL Exception during query execution in searchVerses: ").append(e.getMessage()).toString(), e);
        }
        Log.d("DatabaseHelperClass", new StringBuilder("Search results count: ").append(items.size()).toString());
        return items;
    }

    /**
     * Synchronized, so concurrent highlight updates run one at a time. The row is matched by its
     * _id, and the new value replaces any earlier highlight. The writable connection is closed
     * after each update, and a failure is logged, not thrown.
     */
    public final synchronized void updateHighlight(String highlight, int id) {
        try {
            SQLiteDatabase database = getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("highlight", highlight);
            database.update("texts", values, "_id = ?", new String[] { String.valueOf(id) });
            database.close();
        } catch (SQLiteException e) {
            Log.e("DatabaseHelperClass", new StringBuilder("SQL Exception during updateHighlight: ").append(e.getMessage()).toString(), e);
        }
    }

    /**
     * Loads every row of the chapters table into BookInfo objects, in the order the query returns
     * them; an empty table gives an empty list. Exceptions are not caught here, but the cursor is
     * always closed.
     */
    public final ArrayList<BookInfo> getChapters() {
        ArrayList<BookInfo> items = new ArrayList<>();
        Cursor cursor = null;
        int id, num;
        String title, total_verse, short_title, book_color;
        try {
            cursor = database.rawQuery("SELECT _id, title, num,total_verse,english, short_title, book_color FROM chapters", null);

            if (cursor != null && cursor.moveToFirst()) {
                int index_id = cursor.getColumnIndexOrThrow("_id");
                int index_title = cursor.getColumnIndexOrThrow("title");
                int index_num = cursor.getColumnIndexOrThrow("num");
                int index_total_verse = cursor.getColumnIndexOrThrow("total_verse");
                int index_short_title = cursor.getColumnIndexOrThrow("short_title");
                int index_book_color = cursor.getColumnIndexOrThrow("book_color");
                int index_english= cursor.getColumnIndexOrThrow("english");

                if (index_id != -1 && index_english != -1 && index_title != -1 && index_num != -1 && index_total_verse != -1 && index_short_title != -1 && index_book_color != -1) {
                    do {
                        id = cursor.getInt(index_id);
                        title = cursor.getString(index_title);
                        num = cursor.getInt(index_num);
                        total_verse = cursor.getString(index_total_verse);
                        short_title = cursor.getString(index_short_title);
                        book_color = cursor.getString(index_book_color);
                        String english = cursor.getString(index_english);

                        BookInfo chapter = new BookInfo(id, title, num, total_verse, short_title, book_color, english);
                        items.add(chapter);
                    } while (cursor.moveToNext());
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return items;
    }

    /**
     * Returns the verses whose chapter_id and chapter_num match the two arguments. For chapterId 1
     * and position 3 the query binds "1" and "3". Negative arguments throw
     * IllegalArgumentException before any query runs. Any later exception is printed, and the rows
     * collected before it are returned.
     */
    public final ArrayList<VerseItem> getVerses(int chapterId, int position) {
        ArrayList<VerseItem> items = new ArrayList<>();
        if (chapterId < 0) {
            throw new IllegalArgumentException("Chapter ID must be non-negative");
        }
        if (position < 0) {
            throw new IllegalArgumentException("Position must be non-negative");
        }

        Cursor cursor = null;
        int id;
        int verseNumber;
        try {
            cursor = database.rawQuery("SELECT _id, chapter_id, chapter_num, position, highlight, text FROM texts WHERE chapter_id = ? AND chapter_num=?",
                    new String[]{
                            String.valueOf(chapterId),
                            String.valueOf(position)
                    });

            if (cursor != null) {
                int index_id = cursor.getColumnIndexOrThrow("_id");
                int index_chapter_id = cursor.getColumnIndexOrThrow("chapter_id");
                int index_chapter_st = cursor.getColumnIndexOrThrow("text");
                int index_position = cursor.getColumnIndexOrThrow("position");
                int index_chapter_num = cursor.getColumnIndexOrThrow("chapter_num");
                int index_highlight = cursor.getColumnIndexOrThrow("highlight");

                if (cursor.moveToFirst()) {
                    do {
                        id = cursor.getInt(index_position);
                        verseNumber = cursor.getInt(index_id);
                        int chapter_id = cursor.getInt(index_chapter_id);
                        String verseText = cursor.getString(index_chapter_st);
                        String highlight = cursor.getString(index_highlight);

                        // A blank verse throws, and the catch below ends the loop, so the result
                        // holds only the verses read before that row.
                        if (verseText == null || verseText.trim().isEmpty()) {
                            throw new IllegalStateException("Verse text cannot be null or empty");
                        }

                        int chapter_num = cursor.getInt(index_chapter_num);

                        VerseItem verseItem = new VerseItem(verseNumber, chapter_id, verseText, id, chapter_num, highlight);
                        items.add(verseItem);
                    } while (cursor.moveToNext());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return items;
    }
}
