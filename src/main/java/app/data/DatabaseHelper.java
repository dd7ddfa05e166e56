/*
 * Gives the app read access to a prebuilt SQLite database shipped in the assets, and write access
 * for verse highlights. The constructor copies the asset into the app's databases directory when
 * no copy exists yet, then opens it into the database field. getBooks, getStories and getVerses
 * query that field, while searchVerses and updateHighlight use the SQLiteOpenHelper connections.
 * Each read method turns cursor rows into BookItem or VerseRecord objects and closes its cursor
 * before returning. The constructor also sets the static databasePath that copyDatabaseFromAssets
 * needs, so it must run before any copy.
 */
package app.data;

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

import app.bible.listeners.BookItem;

public final class DatabaseHelper extends SQLiteOpenHelper {
    public SQLiteDatabase database;
    public final Context context;
    /**
     * Static, so every instance shares it; each constructor overwrites it with the same
     * data-directory path before it is used.
     */
    public static String databasePath;

    public DatabaseHelper(Context context) {
        // onCreate and onUpgrade are empty, so the schema and data come only from the copied asset
        // file, not from this version number.
        super(context, "nrsvce.db", null, 9);
        this.context = context;
        DatabaseHelper.databasePath = context.getApplicationInfo().dataDir + "/databases/";
        File databaseFile = new File(DatabaseHelper.databasePath + "nrsvce.db");
        if (!databaseFile.exists()) {
            // Opening through the helper makes it create the databases directory and file, so the
            // FileOutputStream below has a directory to write into; closing releases it before it
            // is overwritten.
            this.getReadableDatabase();
            this.close();

            try {
                this.copyDatabaseFromAssets();
            } catch (IOException ignored) {
                // A failed copy becomes an Error, so construction aborts instead of going on with
                // an empty database.
                throw new Error("Error copying database");
            }
        }

        // Flag 1 is SQLiteDatabase.OPEN_READONLY, so this field serves only reads; updateHighlight
        // writes through getWritableDatabase instead.
        this.database = SQLiteDatabase.openDatabase(DatabaseHelper.databasePath + "nrsvce.db", null, 1);
    }

    /**
     * Copies the asset in 1024-byte chunks over any existing file at the same path. The loop ends
     * when read returns -1 at the end of the stream.
     */
    public final void copyDatabaseFromAssets() throws IOException {
        InputStream inputStream = this.context.getAssets().open("nrsvce.db");
        String outFilePath = DatabaseHelper.databasePath + "nrsvce.db";
        FileOutputStream outFileStream = new FileOutputStream(outFilePath);
        byte[] buffer = new byte[1024];

        int len;
        while ((len = inputStream.read(buffer)) > 0) {
            outFileStream.write(buffer, 0, len);
        }

        outFileStream.flush();
        outFileStream.close();
        inputStream.close();
    }
    @Override
    public final void onCreate(SQLiteDatabase db) {
    }
    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }


    /**
     * Builds one BookItem per chapters row, in the order the query returns them; total_verse is
     * read as a string, not a number.
     */
    public final ArrayList<BookItem> getBooks() {
        ArrayList<BookItem> books = new ArrayList<>();
        Cursor cursor = null;

        try {
            // Query to select all relevant columns from the chapters table
            cursor = this.database.rawQuery("SELECT _id, title, num,total_verse, short_title, book_color FROM chapters", null);

            // moveToFirst returns false on an empty table, so the method skips the loop and
            // returns an empty list.
            if (cursor != null && cursor.moveToFirst()) {
                int idIndex = cursor.getColumnIndexOrThrow("_id");
                int titleIndex = cursor.getColumnIndexOrThrow("title");
                int numIndex = cursor.getColumnIndexOrThrow("num");
                int totalVerseIndex = cursor.getColumnIndexOrThrow("total_verse");
                int shortTitleIndex = cursor.getColumnIndexOrThrow("short_title");
                int bookColorIndex = cursor.getColumnIndexOrThrow("book_color");

                // Check if the column indexes are valid to prevent potential errors
                if (idIndex == -1 || titleIndex == -1 || numIndex == -1
                        || totalVerseIndex == -1 || shortTitleIndex == -1 || bookColorIndex == -1) {
                    return books;
                }

                // do-while because moveToFirst has already placed the cursor on the first row,
                // which must not be skipped.
                do {
                    int bookId = cursor.getInt(idIndex);
                    String bookName = cursor.getString(titleIndex);
                    int bookNumber = cursor.getInt(numIndex);
                    String numOfVerse = cursor.getString(totalVerseIndex);
                    String bookShort = cursor.getString(shortTitleIndex);
                    String bookColour = cursor.getString(bookColorIndex);

                    // Create a new BookItem object and add it to the list
                    BookItem book = new BookItem(bookId, bookNumber, bookName, numOfVerse, bookShort, bookColour);
                    books.add(book);
                } while (cursor.moveToNext());
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return books;
    }
    /**
     * Same cursor pattern as getBooks, but reads the stories table and uses the four-argument
     * BookItem constructor.
     */
    public final ArrayList<BookItem> getStories() {
        ArrayList<BookItem> books = new ArrayList<>();
        Cursor cursor = null;

        try {
            // Query to select all relevant columns from the stories table
            cursor = this.database.rawQuery("SELECT chapter_id, chapter_num, position, title FROM stories", null);

            if (cursor != null && cursor.moveToFirst()) {
                int chapterIdIndex = cursor.getColumnIndexOrThrow("chapter_id");
                int chapterNumIndex = cursor.getColumnIndexOrThrow("chapter_num");
                int positionIndex = cursor.getColumnIndexOrThrow("position");
                int titleIndex = cursor.getColumnIndexOrThrow("title");

                // Check if the column indexes are valid to prevent potential errors
                if (chapterIdIndex == -1 || chapterNumIndex == -1 || positionIndex == -1
                        || titleIndex == -1) {
                    return books;
                }

                do {
                    int chapterId = cursor.getInt(chapterIdIndex);
                    int chapterNum = cursor.getInt(chapterNumIndex);
                    int position = cursor.getInt(positionIndex);
                    String title = cursor.getString(titleIndex);

                    // Create a new BookItem object and add it to the list
                    BookItem book = new BookItem(chapterId, chapterNum, position, title);
                    books.add(book);
                } while (cursor.moveToNext());
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return books;
    }
    /**
     * Returns the rows of texts for one chapter. Negative arguments throw IllegalArgumentException
     * before the try block, so the catch below never absorbs them. For example, getVerses(1, 3)
     * binds "1" and "3" to the two placeholders.
     */
    public final ArrayList<VerseRecord> getVerses(int chapterId, int chapterNum) {
        ArrayList<VerseRecord> verses = new ArrayList<>();

        if (chapterId < 0) {
            throw new IllegalArgumentException("Chapter ID must be non-negative");
        }
        if (chapterNum < 0) {
            throw new IllegalArgumentException("Position must be non-negative");
        }

        Cursor cursor = null;
        try {
            // Query the database
            String query = "SELECT _id, chapter_id, chapter_num, position, highlight, text FROM texts WHERE chapter_id = ? AND chapter_num=?";
            // Values are bound through ? placeholders as strings, not concatenated into the SQL.
            cursor = database.rawQuery(query, new String[]{String.valueOf(chapterId), String.valueOf(chapterNum)});

            if (cursor != null) {
                int idIndex = cursor.getColumnIndexOrThrow("_id");
                int chapterIdIndex = cursor.getColumnIndexOrThrow("chapter_id");
                int textIndex = cursor.getColumnIndexOrThrow("text");
                int positionIndex = cursor.getColumnIndexOrThrow("position");
                int chapterNumIndex = cursor.getColumnIndexOrThrow("chapter_num");
                int highlightIndex = cursor.getColumnIndexOrThrow("highlight");
                if (cursor.moveToFirst()) {
                    do {


                        int verseNum = cursor.getInt(positionIndex);
                        int id = cursor.getInt(idIndex);
                        int chapId = cursor.getInt(chapterIdIndex);
                        String text = cursor.getString(textIndex);
                        String highlight = cursor.getString(highlightIndex);
                        // A blank or whitespace-only verse throws here. The catch below absorbs
                        // it, so the method returns only the verses read before that row.
                        if (text == null || text.trim().isEmpty()) {
                            throw new IllegalStateException("Verse text cannot be null or empty");
                        }

                            int chapterNums = cursor.getInt(chapterNumIndex);

                        VerseRecord verse = new VerseRecord(id, chapId, text,verseNum,chapterNums ,highlight);

                        verses.add(verse);
                    } while (cursor.moveToNext());
                }
            }
        } catch (Exception e) {
            // Any failure is printed, not rethrown, so callers get a partial or empty list rather
            // than an exception.
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return verses;
    }
    /**
     * Substring search over verse text. For example, "light" becomes "%light%"; a % or _ typed by
     * the user acts as a LIKE wildcard.
     */
    public final ArrayList<VerseRecord> searchVerses(String query) {
        ArrayList<VerseRecord> results = new ArrayList<>();

        SQLiteDatabase db = this.getReadableDatabase();

        String queryParam = "%" + query + "%";

        // try-with-resources closes the cursor even if reading a column throws.
        try (Cursor cursor = db.rawQuery("SELECT * FROM texts WHERE text LIKE ?", new String[]{queryParam})) {
            while (cursor.moveToNext()) {
                // Each field is filled on a no-argument VerseRecord. bookName and chapterId are
                // read by fixed column positions of SELECT *, so they depend on the column order
                // of the texts table and any joined data.
                VerseRecord result = new VerseRecord();

                result.id = cursor.getInt(cursor.getColumnIndexOrThrow("_id"));
                result.verseText = cursor.getString(cursor.getColumnIndexOrThrow("text"));
                result.versePosition = cursor.getInt(cursor.getColumnIndexOrThrow("position"));
                result.bookName = cursor.getString(17);


                result.chapterId = cursor.getInt(0);

                result.chapterNumber = cursor.getInt(cursor.getColumnIndexOrThrow("chapter_num"));
                results.add(result);
            }
        } catch (SQLiteException e) {
            // Log SQL exceptions
            Log.e("DatabaseHelperClass", "SQL Exception during query execution in searchVerses: " + e.getMessage(), e);
        }

        // Log the number of search results
        Log.d("DatabaseHelperClass", "Search results count: " + results.size());

        return results;
    }
    /**
     * Synchronized, so highlight writes through one helper instance run one at a time. A null
     * highlightColor stores SQL NULL, which is how HighlightUpdateRunnable clears a highlight.
     */
    public final synchronized void updateHighlight(String highlightColor, int verseId) {
        try {
            SQLiteDatabase db = this.getWritableDatabase();

            // Create a ContentValues object to store the values to be updated
            ContentValues values = new ContentValues();
            values.put("highlight", highlightColor);

            // Define the WHERE clause
            String whereClause = "_id = ?";

            // Define the WHERE arguments
            String[] whereArgs = new String[]{String.valueOf(verseId)};

            // Perform the update operation
            db.update("texts", values, whereClause, whereArgs);

            // Close the database connection
            db.close();
        } catch (SQLiteException e) {
            // Failures are logged only; the caller is not told the update did not happen.
            Log.e("DatabaseHelperClass", "SQL Exception during updateHighlight: " + e.getMessage(), e);
        }
    }


}
