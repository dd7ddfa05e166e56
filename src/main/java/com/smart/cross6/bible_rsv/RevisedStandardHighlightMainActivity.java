/*
 * Lists bookmarked verses read from the texts table and lets the user clear them from the menu.
 * onCreate opens a readable database, turns each row with a non-null bookmark into a VerseItem,
 * and closes the cursor and the database before building the list. If nothing is bookmarked, it
 * returns a message to the caller and finishes. The clear menu item reads the same bookmarks field
 * to decide whether to show a confirmation dialog, whose Clear button is handled by
 * ClearBookmarksListener.
 */
package com.smart.cross6.bible_rsv;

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

import com.smart.cross6.R;

import androidx.appcompat.app.AppCompatActivity;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

import app.adapters.CancelClickListener;
import app.adapters.ClearBookmarksListener;
import app.adapters.HighlightAdapter;
import app.adapters.ItemClickRouter;
import app.adapters.VerseDatabaseHelper;
import app.adapters.VerseItem;

import java.util.ArrayList;

public class RevisedStandardHighlightMainActivity extends AppCompatActivity {

public              HighlightAdapter bookmarkAdapter;
/**
 * Replaced by the query result in onCreate; onOptionsItemSelected checks its size before offering
 * to clear.
 */
public              ArrayList<VerseItem> bookmarks;
public              VerseDatabaseHelper databaseHelper;
public              ListView            historyListView;
public static final int    DEFAULT_INDEX           = 0;

@Override
@SuppressLint("NotifyDataSetChanged")
public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_highligth_main);
    bookmarks = new ArrayList<>();

    databaseHelper = new VerseDatabaseHelper(this);

    ArrayList<VerseItem> bookmarkList = new ArrayList<>();
    Cursor cursor = null;
    SQLiteDatabase db = null;

    try {
        // The database opened here is closed in the finally block, so no connection is left open
        // after onCreate.
        db = databaseHelper.getReadableDatabase();
        if (db == null) {
            Log.e("DatabaseHelperClass", "Failed to get readable database.");
        } else {
            // Query to find only bookmarked verses.
            String query = "SELECT * FROM texts WHERE bookmark IS NOT NULL";

            // SELECT * makes every read below depend on the table's column order, because columns
            // are fetched by position rather than by name.
            cursor = db.rawQuery(query, null);

            if (cursor != null && cursor.moveToFirst()) {
                do {
                    VerseItem verse = new VerseItem();
                    try {
                        // Columns read by position: 6 text, 7 highlight colour, 9 date text, 14
                        // title, 15 position, 16 label, 17 book name, 0 chapter id and 1 chapter
                        // number. verseNumber is fixed at 2 for every item.
                        verse.text = cursor.getString(6);
                        verse.highlightColor = cursor.getString(7);
                        verse.dateText = cursor.getString(9);
                        verse.title = cursor.getString(14);
                        verse.position = cursor.getInt(15);
                        verse.label = cursor.getString(16);
                        verse.chapterId = cursor.getInt(0);
                        verse.verseNumber = 2;
                        verse.bookName = cursor.getString(17);
                        verse.chapterNumber = cursor.getInt(1);

                        bookmarkList.add(verse);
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
        Log.e("DatabaseHelperClass", "An unexpected error occurred: " + e.getMessage(), e);
    } finally {
        // The cursor and the database are closed in separate try blocks, so a failure while
        // closing the cursor still lets the database close.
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

    bookmarks = bookmarkList;

    historyListView = findViewById(R.id.historyRecycle);
    setTitle("Highlight Chapters");

    bookmarkAdapter = new HighlightAdapter(this, bookmarks);
    TextView textView = findViewById(R.id.favorite);

    // With no bookmarks, the caller gets RESULT_OK and the message under keyName. finish() does
    // not return, so the adapter and listeners below are still set before the activity closes.
    if (bookmarks.isEmpty()) {
        textView.setText(R.string.history);

        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        Intent intent = new Intent();
        intent.putExtra("keyName", "No Bookmark Chapter Added, Try And Now");
        setResult(RESULT_OK, intent);
        finish();
    } else {
        textView.setText(null);
    }

    historyListView.setAdapter(bookmarkAdapter);
    bookmarkAdapter.notifyDataSetChanged();
    OverScrollDecoratorHelper.setUpOverScroll(historyListView);
    // Item clicks go to ItemClickRouter, built with this activity and 0.
    historyListView.setOnItemClickListener(new ItemClickRouter(this, 0));
}

@Override
public final boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.history, menu);
    return true;
}

@SuppressLint("NonConstantResourceId")
@Override
public final boolean onOptionsItemSelected(MenuItem item) {
    int id = item.getItemId();

    if (id == R.id.clear) {
        // The confirmation dialog is offered only when there are bookmarks; otherwise a toast is
        // shown.
        if (bookmarks.size() > 0) {
            ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(this, R.style.rate_brand);
            AlertDialog.Builder builder = new AlertDialog.Builder(contextThemeWrapper);

            TextView textView = new TextView(getApplicationContext());

            textView.setBackgroundColor(Color.parseColor("#505050"));
            textView.setText(R.string.clear_this);
            textView.setPadding(20, 20, 20, 20); // محفوظ فاصلہ
            textView.setTextSize(18); // مناسب لیتروں کا سائز
            textView.setTextColor(Color.parseColor("#ffffff")); // ووائٹ رنگ

            // الرٹ ڈائیلاگ کے لیے کسٹم ویو سیٹ کرنا
            builder.setCustomTitle(textView);
            // Not cancelable, so the dialog closes only through its Clear or Cancel button.
            builder.setCancelable(false);

            builder.setMessage("Do you want to Clear history or Leave it? \nOnce cleared it cannot be undone!"); // میسج سیٹ کرنا

            // Clear is handled by ClearBookmarksListener, which holds this activity; Cancel is
            // handled by CancelClickListener.
            ClearBookmarksListener yesListener = new ClearBookmarksListener(this);
            builder.setPositiveButton("Clear", yesListener);

            // Set Cancel button listener
            CancelClickListener noListener = new CancelClickListener();
            builder.setNegativeButton("Cancel", noListener);

            final Dialog dialog = builder.create();
            dialog.show();
            DisplayMetrics displayMetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            // The width is changed after show(), starting from a copy of the window's current
            // attributes so the other layout values stay the same.
            layoutParams.copyFrom(dialog.getWindow().getAttributes());

            // Half the screen width in pixels; for example, a 1080-pixel display gives a 540-pixel
            // dialog.
            layoutParams.width = (int) (displayMetrics.widthPixels * 0.5f);
            dialog.getWindow().setAttributes(layoutParams);
        } else {
            Toast.makeText(this, "No History Added, Make A Calculation", Toast.LENGTH_LONG).show();
        }
        return true;
    }

    return super.onOptionsItemSelected(item);
}

}
