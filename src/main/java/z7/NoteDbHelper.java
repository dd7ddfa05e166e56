/*
 * Opens notes.db at schema version 1; the first open runs onCreate, which makes one notes table
 * whose id is assigned by SQLite.
 */
package z7;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The notes database. Its columns keep the order that NoteMainActivity reads by index.
 */
public final class NoteDbHelper extends SQLiteOpenHelper {

    public NoteDbHelper(Context context) {
        super(context, "notes.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE notes (id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, content TEXT, date TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change drops the table and every stored note, then recreates it empty.
        db.execSQL("DROP TABLE IF EXISTS notes");
        onCreate(db);
    }
}
