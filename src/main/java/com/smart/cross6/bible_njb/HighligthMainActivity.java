/*
 * Loads every row of the texts table whose bookmark column is not null into VerseItem objects
 * during onCreate, then shows them in a ListView through HighlightAdapter, with item clicks handed
 * to ItemClickListener. When nothing is loaded, the activity returns RESULT_OK with a message
 * extra and finishes. The clear menu item opens a confirmation dialog whose Clear button goes to
 * ClearHistoryListener. That dialog only opens when the bookmarks list that onCreate filled is
 * non-empty.
 */
package com.smart.cross6.bible_njb;

import android.annotation.SuppressLint;
import android.app.Dialog;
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

import app.bible.listeners.CancelListener;
import app.bible.listeners.ClearHistoryListener;
import app.bible.listeners.DatabaseHelper;
import app.bible.listeners.HighlightAdapter;
import app.bible.listeners.ItemClickListener;
import app.bible.listeners.VerseItem;

import androidx.appcompat.app.AppCompatActivity;

import com.smart.cross6.R;

import java.util.ArrayList;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

public class HighligthMainActivity extends AppCompatActivity {

    /**
     * Opened in onCreate only to read bookmarks; the database it returns is closed again before
     * the list is shown.
     */
    public DatabaseHelper dbHelper;
    /**
     * Replaced in onCreate by the list read from the database, and that same list is given to the
     * adapter, so both refer to one list.
     */
    public ArrayList<VerseItem> bookmarks;
    public HighlightAdapter adapter;
    public ListView historyList;

    /**
     * Used as the size threshold in onOptionsItemSelected: clearing is offered only when more than
     * this many bookmarks are loaded.
     */
    public static final int DEFAULT_VALUE = 0;

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_highligth_main);

        bookmarks = new ArrayList<>();
        dbHelper = new DatabaseHelper(this);

        // Fetch bookmarks from the database
        ArrayList<VerseItem> fetchedBookmarks = new ArrayList<>();
        // Declared outside the try so the finally block can close whatever was opened, even when
        // the query throws.
        SQLiteDatabase db = null;
        Cursor cursor = null;

        try {
            db = dbHelper.getReadableDatabase();
            if (db == null) {
                Log.e("DatabaseHelperClass", "Failed to get readable database.");
            } else {
                // Reads all columns, so the getters below depend on the table's column order:
                // indexes 0, 1, 6, 7, 9 and 14 to 17 shift if the schema changes.
                String selectQuery = "SELECT * FROM texts WHERE bookmark IS NOT NULL";
                cursor = db.rawQuery(selectQuery, null);

                // moveToFirst returns false for an empty result, which takes the debug-log branch
                // and leaves the list empty.
                if (cursor != null && cursor.moveToFirst()) {
                    do {
                        VerseItem bookItem = new VerseItem();
                        // A row whose reads throw IllegalArgumentException is logged and skipped;
                        // the loop goes on with the next row, so the list may hold fewer items
                        // than the cursor.
                        try {
                            bookItem.heading = cursor.getString(6);
                            bookItem.bookName = cursor.getString(7);
                            bookItem.subtitle = cursor.getString(9);
                            bookItem.bookShortName = cursor.getString(14);
                            bookItem.chapterTotal = cursor.getInt(15);
                            bookItem.translation = cursor.getString(16);
                            bookItem.chapterId = cursor.getInt(0);
                            bookItem.position = 2;
                            bookItem.chapterName = cursor.getString(17);
                            bookItem.verseNumber = cursor.getInt(1);
                            fetchedBookmarks.add(bookItem);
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
        } catch (Exception e) {  // Catch any other unexpected exceptions
            Log.e("DatabaseHelperClass", "An unexpected error occurred: " + e.getMessage(), e);
        } finally {
            // The cursor is closed before the database, and each close has its own try, so a
            // failure closing one still lets the other be closed.
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Exception e) {
                    Log.e("DatabaseHelperClass", "Error closing cursor: " + e.getMessage(), e);
                }
            }
            if (db != null) {
                try {
                    db.close();
                } catch (Exception e) {
                    Log.e("DatabaseHelperClass", "Error closing database: " + e.getMessage(), e);
                }
            }
        }

        // After a query error this is whatever was collected before the failure, possibly empty,
        // which then takes the empty-list path below.
        bookmarks = fetchedBookmarks;

        historyList = findViewById(R.id.historyRecycle);

        // Set the title of the activity
        setTitle("Highlight Chapters");

        // Create the adapter for the list view
        adapter = new HighlightAdapter(this, bookmarks);

        // Handle the case where there are no history items
        TextView historyTextView = findViewById(R.id.favorite);
        // With no bookmarks the screen is not kept: the caller gets RESULT_OK plus a message under
        // the key keyName.
        if (bookmarks.isEmpty()) {
            historyTextView.setText(R.string.history);  // Show a placeholder text when no history
            if (getSupportActionBar() != null) {
                getSupportActionBar().hide();  // Hide the action bar
            }

            // Send result back to previous activity
            Intent resultIntent = new Intent();
            resultIntent.putExtra("keyName", "No Bookmark Chapter Added, Try And Now");
            setResult(RESULT_OK, resultIntent);
            // finish() does not return from onCreate, so the adapter, overscroll and click
            // listener below are still attached before the activity closes.
            finish();
        } else {
            historyTextView.setText(null);
        }

        historyList.setAdapter(adapter);
        // The adapter was built with the same list that is shown, so this refresh draws the loaded
        // rows at once.
        adapter.notifyDataSetChanged();

        OverScrollDecoratorHelper.setUpOverScroll(historyList);

        // Set item click listener to handle clicks on list items
        historyList.setOnItemClickListener(new ItemClickListener(this));
    }

    // Inflate the options menu (toolbar menu)
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.history, menu);
        return true;
    }

    // Handle menu item clicks
    @SuppressLint("NonConstantResourceId")
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Menu items other than clear fall through to the superclass at the end.
        if (id == R.id.clear) {
            // The count comes from the list loaded in onCreate; it is not re-read from the
            // database here.
            if (bookmarks.size() > DEFAULT_VALUE) {
                AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.rate_brand));

                TextView customTitle = new TextView(getApplicationContext());
                customTitle.setBackgroundColor(Color.parseColor("#505050"));
                customTitle.setText(R.string.clear_this);
                customTitle.setPadding(20, 20, 20, 20);
                customTitle.setTextSize(18);
                customTitle.setTextColor(Color.parseColor("#ffffff"));

                builder.setCustomTitle(customTitle);
                // The dialog can only close through the Clear or Cancel button, not by tapping
                // outside or pressing back.
                builder.setCancelable(false);  // Dialog cannot be cancelled
                builder.setMessage("Do you want to Clear history or Leave it? \nOnce cleared it cannot be undone!");
                builder.setPositiveButton("Clear", new ClearHistoryListener(this));
                builder.setNegativeButton("Cancel", new CancelListener());

                Dialog messageDialog = builder.create();
                // The width is changed after show(), by copying the window's current attributes
                // and writing them back with only the width replaced.
                messageDialog.show();

                // Set the width of the dialog to 50% of the screen width
                DisplayMetrics dm = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(dm);

                WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                lp.copyFrom(messageDialog.getWindow().getAttributes());

                // Half the display width in pixels, truncated; for example a 1080 px wide display
                // gives 540 px.
                int dialogWidth = (int) (dm.widthPixels * 0.5f);  // 50% of screen width
                lp.width = dialogWidth;

                messageDialog.getWindow().setAttributes(lp);

            } else {
                Toast.makeText(this, "No History Added, Make A Calculation", Toast.LENGTH_LONG).show();
            }
        } else {
            return super.onOptionsItemSelected(item);
        }
        // Returns true for the clear item in both branches, so the click counts as handled.
        return true;
    }
}
