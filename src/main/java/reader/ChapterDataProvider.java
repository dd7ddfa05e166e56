/*
 * SQLiteOpenHelper over a prebuilt database shipped in assets. The constructor copies the file
 * into the app's database path when it is absent, and queries then open it through
 * getReadableDatabase. getBooks lists every chapters row as a BookItem, and getVerses returns the
 * texts rows of one chapter. onCreate and onUpgrade do nothing, so the schema and content come
 * entirely from the asset.
 */
package reader;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import app.bible.listeners.BookItem;
import app.bible.listeners.VerseItem;

/**
 * Serves translation 1's bundled bible.db (same shape as njb.db: chapters = books, texts =
 * verses), copied from assets to the databases folder the first time.
 */
public final class ChapterDataProvider extends SQLiteOpenHelper {
    public static final String DATABASE_NAME = "bible.db";

    public ChapterDataProvider(Context context) {
        super(context, DATABASE_NAME, null, 1);
        File dbFile = context.getDatabasePath(DATABASE_NAME);
        // The copy runs only when no file exists, so data written into an existing copy survives
        // later constructions.
        if (!dbFile.exists()) {
            dbFile.getParentFile().mkdirs();
            try (InputStream in = context.getAssets().open(DATABASE_NAME);
                 FileOutputStream out = new FileOutputStream(dbFile)) {
                byte[] buffer = new byte[1024];
                int length;
                // read returns -1 at end of stream, which ends the loop. The asset is copied in
                // 1024-byte chunks.
                while ((length = in.read(buffer)) > 0) {
                    out.write(buffer, 0, length);
                }
            } catch (IOException e) {
                // Error is unchecked and not an Exception, so a catch (Exception) block in a
                // caller will not intercept it.
                throw new Error("Error copying database");
            }
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public ArrayList<BookItem> getBooks() {
        ArrayList<BookItem> books = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().rawQuery("SELECT _id, title, num, total_verse, short_title FROM chapters", null)) {
            while (cursor.moveToNext()) {
                books.add(new BookItem(cursor.getInt(0), cursor.getString(1), cursor.getInt(2), cursor.getString(3), cursor.getString(4)));
            }
        }
        return books;
    }

    /**
     * The verses of one chapter, as listeners.DatabaseHelper.getVerses builds them: bookId = row
     * _id, verseNumber = verse, position = chapter, bookName = highlight colour.
     */
    public ArrayList<VerseItem> getVerses(int chapterId, int chapterNo) {
        ArrayList<VerseItem> verses = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().rawQuery("SELECT _id, chapter_id, chapter_num, position, highlight, text FROM texts WHERE chapter_id = ? AND chapter_num = ?",
                new String[]{String.valueOf(chapterId), String.valueOf(chapterNo)})) {
            while (cursor.moveToNext()) {
                // The constructor order differs from the SELECT order: text (index 5) is the third
                // argument, position (3) the fourth, chapter_num (2) the fifth and highlight (4)
                // last.
                verses.add(new VerseItem(cursor.getInt(0), cursor.getInt(1), cursor.getString(5), cursor.getInt(3), cursor.getInt(2), cursor.getString(4)));
            }
        }
        return verses;
    }
}
