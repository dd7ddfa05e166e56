/*
 * Opens readings.db through SQLiteOpenHelper and reads the readings stored under one id into
 * ReadingModel objects. No schema is built here: onCreate and onUpgrade do nothing, and
 * copyDatabaseFromAssets writes the database bundled in the assets over the app's database file.
 * The constructor stores the activity in a static field that the static copy method needs, so a
 * helper must be constructed before copying.
 */
package app.readings;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.smart.cross6.readings.ReadingMainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Database helper for the bundled readings database.
 */
public final class ReadingsDbHelper extends SQLiteOpenHelper {
    /**
     * Raising this number only leads to the empty onUpgrade, so new data has to arrive through the
     * assets copy.
     */
    private static final int DATABASE_VERSION = 3;
    private static final String DATABASE_NAME = "readings.db";
    /**
     * Shared by all instances, so it holds the activity of the most recently constructed helper.
     */
    public static Context context;

    public ReadingsDbHelper(ReadingMainActivity context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        ReadingsDbHelper.context = context;
    }

    @Override public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {}
    @Override public void onCreate(SQLiteDatabase db) {}

    public static void copyDatabaseFromAssets() throws IOException {
        //Open the database in the assets folder as the input stream
        InputStream is = context.getAssets().open(DATABASE_NAME);

        //Open the database in the application package as the output stream
        String path = context.getApplicationInfo().dataDir + "/databases/" + DATABASE_NAME;
        // The databases directory may not exist before the first open, so it is created before the
        // file is written.
        File f = new File(context.getApplicationInfo().dataDir + "/databases/");
        if (!f.exists()) {
            f.mkdir();
        }
        // Opening the output stream truncates any existing readings.db, so the bundled copy
        // replaces it entirely.
        FileOutputStream os = new FileOutputStream(path);

        //Copy over the empty database with the populated database
        byte[] buffer = new byte[1024];
        int length;
        // read returns -1 at the end of the stream; bytes move 1024 at a time, so a 2500-byte file
        // is copied as 1024, 1024 and 452.
        while ((length = is.read(buffer)) > 0) {
            os.write(buffer, 0, length);
        }
        //Close the streams
        os.flush();
        os.close();
        is.close();
    }

    /**
     * day is matched against the id column, not the day column; an id with no row gives an empty
     * list.
     */
    public ArrayList<ReadingModel> loadReadings(int day) {
        ArrayList<ReadingModel> readingsList = new ArrayList<>();
        String[] columns = {
                "id",
                "day",
                "lectionary",
                "season",
                "first_reading",
                "responsorial_psalm",
                "second_reading",
                "alleluia",
                "gospel",
                "reflections",
                "procession",
                "mystery"
        };
        String[] selectionArgs = { String.valueOf(day) };
        String selection = "id=?";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.query("readings", columns, selection, selectionArgs, null, null, null);
        // On an empty result moveToFirst returns false, but getCount is then 0 and the loop body
        // never runs.
        cursor.moveToFirst();
        for (int i = 0; i < cursor.getCount(); i++) {
            ReadingModel model = new ReadingModel();

            // Indexes follow the columns array above, so reordering that array shifts every index
            // read below.
            int id = cursor.getInt(0);
            model.setDay(cursor.getString(1));
            model.setLectionaryNumber(cursor.getString(2));
            model.setSeason(cursor.getString(3));
            model.setFirstReading(cursor.getString(4));
            model.setResponsorialPsalm(cursor.getString(5));
            model.setSecondReading(cursor.getString(6));
            model.setAlleluia(cursor.getString(7));
            model.setGospel(cursor.getString(8));
            model.setReflections(cursor.getString(9));
            model.setMysteries(cursor.getString(11));

            readingsList.add(model);
            cursor.moveToNext();
        }
        cursor.close();
        return readingsList;
    }
}
