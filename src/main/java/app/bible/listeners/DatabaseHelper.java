package app.bible.listeners;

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

/**
 * Serves the bundled njb.db copied from assets. Reads go through the read-only handle in database,
 * and highlight writes go through getWritableDatabase.
 */
public final class DatabaseHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "njb.db";
    /**
     * onCreate and onUpgrade are empty. Raising this number changes no schema and does not re-copy
     * the asset.
     */
    private static final int DATABASE_VERSION = 8;

    public final Context context;
    public SQLiteDatabase database;
    /**
     * Static, so every construction overwrites it for all instances.
     */
    public static String databasePath;

    // Constructor
    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
        databasePath = context.getApplicationInfo().dataDir + "/databases/";

        // Initialize database if it doesn't exist
        File dbFile = new File(databasePath + DATABASE_NAME);
        // The asset is copied only when the file is missing. An existing file is never replaced
        // here.
        if (!dbFile.exists()) {
            // Creating the database first also creates the databases directory. Without it the
            // FileOutputStream below would have no directory to write into. The copy then
            // overwrites this empty file.
            getReadableDatabase(); // Create database if it doesn't exist
            close(); // Release the connection on the empty file before it is overwritten
            try {
                copyDatabaseFromAssets(); // Copy prepopulated database from assets
            } catch (IOException e) {
                // A failed copy aborts construction, so no helper exists without the data file.
                throw new Error("Error copying database");
            }
        }

        // Open the database in read-only mode
        database = SQLiteDatabase.openDatabase(databasePath + DATABASE_NAME, null, SQLiteDatabase.OPEN_READONLY);
    }

    // Copy database from assets folder
    public void copyDatabaseFromAssets() throws IOException {
        InputStream inputStream = context.getAssets().open(DATABASE_NAME);
        String outputFilePath = databasePath + DATABASE_NAME;

        try (FileOutputStream outputStream = new FileOutputStream(outputFilePath)) {
            byte[] buffer = new byte[1024];
            int length;
            while ((length = inputStream.read(buffer)) > 0) {
                outputStream.write(buffer, 0, length);
            }
            outputStream.flush();
        } finally {
            // The input stream is closed even when writing fails. The output stream is closed by
            // try-with-resources.
            inputStream.close();
        }
    }

    /**
     * The schema and data come from the copied asset, so nothing is created here.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    // Query to retrieve books
    public ArrayList<BookItem> getBooks() {
        ArrayList<BookItem> books = new ArrayList<>();
        String query = "SELECT _id, title, num,total_verse, short_title FROM chapters";

        try (Cursor cursor = database.rawQuery(query, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                // Get column indices only once
                int idIndex = cursor.getColumnIndexOrThrow("_id");
                int titleIndex = cursor.getColumnIndexOrThrow("title");
                int numIndex = cursor.getColumnIndexOrThrow("num");
                int totalverseindex = cursor.getColumnIndexOrThrow("total_verse");
                int shortTitleIndex = cursor.getColumnIndexOrThrow("short_title");

                // Check if any index is invalid
                if (idIndex == -1 || titleIndex == -1 || numIndex == -1 ||
                    totalverseindex == -1 || shortTitleIndex == -1) {
                    return books; // Return empty list if columns are not found
                }

                do {
                    int id = cursor.getInt(idIndex);
                    String title = cursor.getString(titleIndex);
                    int chapters = cursor.getInt(numIndex);
                    String totalverse = cursor.getString(totalverseindex);
                    String shortTitle = cursor.getString(shortTitleIndex);
                    books.add(new BookItem(id, title, chapters, totalverse, shortTitle));
                } while (cursor.moveToNext());
            }
        }

        return books;
    }

    // Method to search verses based on the query
    public ArrayList<VerseItem> searchVerses(String keyword) {
        ArrayList<VerseItem> verses = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase();
        
        // Use a parameterized query to prevent SQL injection
        String query = "SELECT * FROM texts WHERE text LIKE ?";
        String[] args = new String[]{"%" + keyword + "%"};

        try (Cursor cursor = db.rawQuery(query, args)) {
            while (cursor.moveToNext()) {
                VerseItem verse = new VerseItem();
                verse.bookId = cursor.getInt(cursor.getColumnIndexOrThrow("_id")); // Get the ID
                verse.verseText = cursor.getString(cursor.getColumnIndexOrThrow("text")); // Get the verse text
                verse.position = cursor.getInt(cursor.getColumnIndexOrThrow("position")); // Get the position (as int)
                // Columns 17 and 0 are read by position, so this depends on the column order of
                // texts under SELECT *.
                verse.chapterName = cursor.getString(17);
                verse.chapterId = cursor.getInt(0);
                verse.verseNumber = cursor.getInt(cursor.getColumnIndexOrThrow("chapter_num"));
                verses.add(verse); // Add the verse to the list
            }
        } catch (SQLiteException e) {
            // Log the exception details
            Log.e("DatabaseHelperClass", "SQL Exception during query execution in searchVerses: " + e.getMessage(), e);
        }

        // Log the number of search results
        Log.d("DatabaseHelperClass", "Search results count: " + verses.size());
        // After an SQL error, the rows read before it are still returned.
        return verses; // Return the list of matching verses
    }

  // Method to update the highlight for a specific verse
  // synchronized: the highlight task's thread and HighlightClickListener share (and close) one connection.
  public synchronized void updateHighlight(String highlight, int verseId) {
    try {
        SQLiteDatabase db = getWritableDatabase();  // Get a writable database instance
        ContentValues values = new ContentValues();
        values.put("highlight", highlight);  // Prepare the data to update

        // Define the WHERE clause and execute the update
        String whereClause = "_id = ?";
        String[] whereArgs = {String.valueOf(verseId)};
        // An id that matches no row changes nothing and raises no error.
        db.update("texts", values, whereClause, whereArgs); // Use parameterized query for security
        // Only the handle from getWritableDatabase is closed. The read-only database field stays
        // open.
        db.close();

    } catch (SQLiteException e) {
        // Log the exception details
        Log.e("DatabaseHelperClass", "SQL Exception during updateHighlight: " + e.getMessage(), e);
    }
}

/**
 * position is matched against chapter_num, not the position column. Negative arguments throw
 * before any query runs.
 */
public ArrayList<VerseItem> getVerses(int chapterId, int position) {
    ArrayList<VerseItem> verses = new ArrayList<>();
    
    // Validate inputs
    if (chapterId < 0) {
        throw new IllegalArgumentException("Chapter ID must be non-negative");
    }
    if (position < 0) {
        throw new IllegalArgumentException("Position must be non-negative");
    }

    String query = "SELECT _id, chapter_id, chapter_num, position, highlight, text FROM texts WHERE chapter_id = ? AND chapter_num=?";
    
    // Use try-with-resources for the cursor
    try (Cursor cursor = database.rawQuery(query, new String[]{String.valueOf(chapterId), String.valueOf(position)})) {
        if (cursor != null) {
            int idIndex = cursor.getColumnIndexOrThrow("_id");
            int chapterIdIndex = cursor.getColumnIndexOrThrow("chapter_id");
            int textIndex = cursor.getColumnIndexOrThrow("text");
            int positionIndex = cursor.getColumnIndexOrThrow("position");
            int chapter_numIndex = cursor.getColumnIndexOrThrow("chapter_num");
            int highlightIndex = cursor.getColumnIndexOrThrow("highlight");

            if (cursor.moveToFirst()) {
                do {
                    int positon= cursor.getInt(positionIndex);
                    int id = cursor.getInt(idIndex);
                    int chapter_id = cursor.getInt(chapterIdIndex);
                    String text = cursor.getString(textIndex);
                    String highlight = cursor.getString(highlightIndex); // Get highlight data
                    
                    // Validate text
                    if (text == null || text.trim().isEmpty()) {
                        throw new IllegalStateException("Verse text cannot be null or empty");
                    }
                    
                    int chapter_num = cursor.getInt(chapter_numIndex);

                    verses.add(new VerseItem(id, chapter_id, text, positon, chapter_num, highlight));
                } while (cursor.moveToNext());
            }
        }
    } catch (Exception e) {
        // Any failure is printed and whatever was collected so far is returned.
        e.printStackTrace(); // Log the exception for debugging
    }
    return verses;
}


}
