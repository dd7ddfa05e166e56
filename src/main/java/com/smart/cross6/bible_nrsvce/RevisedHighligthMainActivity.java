/*
 * Shows the verses stored with a bookmark value as a list and offers a menu action to clear them.
 * onCreate reads every row of the texts table whose bookmark column is not null into VerseRecord
 * objects, closes the cursor and database, then hands the list to a HighlightAdapter on the
 * ListView, with taps going to a SearchResultClickListener. When no rows come back, it hides the
 * action bar, returns RESULT_OK with a message extra and finishes. The bookmarks field is shared
 * with onOptionsItemSelected, which uses its size to choose between a confirmation dialog and a
 * toast.
 */
package com.smart.cross6.bible_nrsvce;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.smart.cross6.R;

import app.bible.listeners.SearchResultClickListener;

import app.data.CancelClickListener;
import app.data.ClearHistoryClickListener;
import app.data.DatabaseHelper;
import app.data.HighlightAdapter;
import app.data.VerseRecord;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

public class RevisedHighligthMainActivity extends AppCompatActivity {
    public static final int DEFAULT_MODE = 0;

    // UI elements
    public ListView bookmarkList;
    public HighlightAdapter bookmarkAdapter;
    public DatabaseHelper dbHelper;
    /**
     * Holds the rows loaded in onCreate. It is the same list the adapter wraps, so the menu
     * handler sees the same records the screen shows.
     */
    public ArrayList<VerseRecord> bookmarks;

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_highligth_main);

        // Given an empty list first so the field is not null even if the query below throws.
        bookmarks = new ArrayList<>();
        // Initialize the DatabaseHelper
        dbHelper = new DatabaseHelper(this);

        // Fetch data from the database
        ArrayList<VerseRecord> fetchedBookmarks = new ArrayList<>(); // Create a temporary list

        // Declared outside the try so the finally block can close whichever of them was opened,
        // including when the query throws part way through.
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try {
            db = dbHelper.getReadableDatabase(); // Open the database for reading
            if (db == null) {
                // Skip the query if the DB is not accessible
                Log.e("DatabaseHelperClass", "Failed to get readable database.");
            } else {
                // SELECT * means the columns below are read by position in the table's own column
                // order, so adding or reordering columns in the texts table would shift which
                // values land in which VerseRecord field.
                String query = "SELECT * FROM texts WHERE bookmark IS NOT NULL";
                cursor = db.rawQuery(query, null);

                // moveToFirst returns false on an empty result, so the do-while body runs only
                // when at least one row exists.
                if (cursor != null && cursor.moveToFirst()) {
                    do {
                        VerseRecord record = new VerseRecord();
                        // Ensure you have error handling if column names are wrong.
                        try {
                            // An IllegalArgumentException from one row is logged and that row is
                            // skipped, while the loop still moves on to the next row.
                            record.highlightedText = cursor.getString(6); // Column 6
                            record.colorHex = cursor.getString(7); // Column 7
                            record.timeStamp = cursor.getString(9); // Column 9
                            record.chapterName = cursor.getString(14); // Column 14
                            record.verseNumber = cursor.getInt(15); // Column 15
                            record.bookLabel = cursor.getString(16); // Column 16
                            record.chapterId = cursor.getInt(0); // Column 0

                            // Set translation
                            record.translation = 2;
                            record.bookName = cursor.getString(17); // Column 17
                            record.chapterNumber = cursor.getInt(1); // Column 1

                            fetchedBookmarks.add(record);
                        } catch (IllegalArgumentException e) {
                            Log.e("DatabaseHelperClass", "Error accessing column. Check column names and data types: " + e.getMessage(), e);
                        }


                    } while (cursor.moveToNext());
                } else {
                    Log.d("DatabaseHelperClass", "No bookmarks found or cursor is null.");
                }
            }

        } catch (SQLiteException e) {
            Log.e("DatabaseHelperClass", "SQL Exception during query execution: " + e.getMessage(), e);
        } catch (Exception e) {
            // Any other failure ends the loop early, but rows added before it stay in
            // fetchedBookmarks and are still shown.
            Log.e("DatabaseHelperClass", "An unexpected error occurred: " + e.getMessage(), e);
        } finally {
            // Ensure resources are closed, even if exceptions occur
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Exception e) {
                    Log.e("DatabaseHelperClass", "Error closing cursor: " + e.getMessage(), e);
                }
            }
            if (db != null) {
                try {
                    // Both are closed before the adapter is built, so the adapter only holds the
                    // VerseRecord objects copied out of the cursor.
                    db.close();
                } catch (Exception e) {
                    Log.e("DatabaseHelperClass", "Error closing database: " + e.getMessage(), e);
                }
            }
        }
        // Assign to the class-level variable after fetching
        bookmarks = fetchedBookmarks;

        // Grab current elements
        bookmarkList = findViewById(R.id.historyRecycle);

        // Set the title
        setTitle("Highlight Chapters");

        // Create and set the adapter for the ListView
        bookmarkAdapter = new HighlightAdapter(this, bookmarks);

        TextView favorite = findViewById(R.id.favorite);

        // finish() only schedules the activity to close, so on an empty result the adapter,
        // overscroll and click listener below are still set up.
        if (bookmarks.isEmpty()) {
            favorite.setText(R.string.history);
            if (getSupportActionBar() != null) {
                getSupportActionBar().hide();
            }
            // The caller gets RESULT_OK with the message under the extra key keyName.
            Intent returnIntent = new Intent();
            returnIntent.putExtra("keyName", "No Bookmark Chapter Added, Try And Now");
            setResult(Activity.RESULT_OK, returnIntent);
            finish();
        } else {
            favorite.setText(null);
        }

        bookmarkList.setAdapter(bookmarkAdapter);

        // Notify the adapter that the data has changed
        bookmarkAdapter.notifyDataSetChanged(); // Call notifyDataSetChanged *after* data is set
        OverScrollDecoratorHelper.setUpOverScroll(bookmarkList);
        bookmarkList.setOnItemClickListener(new SearchResultClickListener(this, 1));
    }

    /** @noinspection SizeReplaceableByIsEmpty*/
    @SuppressLint("NonConstantResourceId")
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Only the clear item is handled here; every other item falls through to the superclass.
        switch(item.getItemId()) {
            case R.id.clear:
                // Add clear history logic
                if(bookmarks.size()  > 0) {
                    // setup the alert builder
                    AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.rate_brand));

                    // A custom title view with a grey background and white 18 sp text replaces the
                    // builder's default title.
                    TextView myMsg = new TextView(getApplicationContext());
                    myMsg.setBackgroundColor(Color.parseColor("#505050"));
                    myMsg.setText(R.string.clear_this);
                    myMsg.setPadding(20,20,20,20);
                    myMsg.setTextSize(18);
                    myMsg.setTextColor(Color.parseColor("#ffffff"));

                    builder.setCustomTitle(myMsg);
                    // Not cancelable, so the dialog closes only through its Clear or Cancel
                    // button, not by back or an outside tap.
                    builder.setCancelable(false);
                    builder.setMessage("Do you want to Clear history or Leave it? \nOnce cleared it cannot be undone!");
                    // The Clear button's action is carried out by ClearHistoryClickListener, which
                    // receives this activity.
                    builder.setPositiveButton("Clear", new ClearHistoryClickListener(this));
                    builder.setNegativeButton("Cancel", new CancelClickListener());
                    AlertDialog dialog = builder.create();

                    // show alert dialog
                    dialog.show();

                    int widthLcl;
                    DisplayMetrics metrics = new DisplayMetrics();
                    getWindowManager().getDefaultDisplay().getMetrics(metrics);
                    WindowManager.LayoutParams params = new WindowManager.LayoutParams();
                    params.copyFrom(dialog.getWindow().getAttributes());
                    // The width is applied after show() and is half the display width in pixels:
                    // for example, a 1080 px wide screen gives a 540 px dialog.
                    widthLcl = (int) (metrics.widthPixels * 0.5f);
                    params.width = widthLcl;
                    dialog.getWindow().setAttributes(params);


                } else {
                    Toast.makeText(this, "No History Added, Make A Calculation", Toast.LENGTH_LONG).show();

                }

                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.history, menu);
        // Returning true makes the inflated history menu, including its clear item, appear.
        return true;
    }

}
