/*
 * Loads every bookmark row, highest id first, and shows the rows in a RecyclerView whose clicks
 * come back to this activity. readBookmarks is static, and the NJB bookmarks screen also calls it,
 * so both screens map the columns the same way. Clearing goes through BookmarkDeleteDialog, which
 * gets a BookmarksDialogCallback bound to this activity to act on the confirmation.
 */
package com.smart.cross6.bible;

import android.database.Cursor;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.smart.cross6.R;

import app.adapters.Bookmark;
import app.bible.ui2.BookmarkDatabaseHelper;

import java.util.ArrayList;

/**
 * Bookmarks of bookmarks.db, newest first. A row opens its chapter at the verse; the menu clears
 * all after a confirmation.
 */
public class BookmarksActivity extends AppCompatActivity implements BookmarkAdapter.OnBookmarkClickListener {
    public BookmarkDatabaseHelper databaseHelper;
    public ArrayList<Bookmark> bookmarks;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bookmarks_list);
        setTitle("Bookmarks");
        databaseHelper = new BookmarkDatabaseHelper(this);
        // The query runs on the UI thread and finishes before the adapter is built. ORDER BY id
        // DESC puts the highest id at position 0.
        bookmarks = readBookmarks(databaseHelper.getReadableDatabase().rawQuery("SELECT * FROM bookmarks ORDER BY id DESC", null));
        RecyclerView list = findViewById(R.id.bookmarkRecyclerView);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(new BookmarkAdapter(this, bookmarks, this));
    }

    /**
     * Maps bookmark rows for the verse screen: versePosition is the chapter to load (the
     * "verse_positions" extra) and position the verse index to scroll to ("positions").
     */
    public static ArrayList<Bookmark> readBookmarks(Cursor cursor) {
        ArrayList<Bookmark> list = new ArrayList<>();
        // try-with-resources on an existing variable closes the cursor on every exit, including
        // the exception getColumnIndexOrThrow raises for a missing column. An empty table gives an
        // empty list.
        try (cursor) {
            while (cursor.moveToNext()) {
                Bookmark bookmark = new Bookmark();
                bookmark.id = cursor.getInt(cursor.getColumnIndexOrThrow("id"));
                bookmark.bookName = cursor.getString(cursor.getColumnIndexOrThrow("book_name"));
                bookmark.chapterId = cursor.getInt(cursor.getColumnIndexOrThrow("chapter_id"));
                bookmark.verseNumber = cursor.getInt(cursor.getColumnIndexOrThrow("verse_position"));
                // position is zero-based: verse_position 5 gives position 4, and a stored 0 would
                // give -1.
                bookmark.position = bookmark.verseNumber - 1;
                bookmark.chapterNumber = cursor.getInt(cursor.getColumnIndexOrThrow("chapter_number"));
                // chapterNumber and versePosition end up equal, for example both 3 for chapter 3,
                // while verseNumber keeps the raw verse_position.
                bookmark.versePosition = bookmark.chapterNumber;
                bookmark.verseText = cursor.getString(cursor.getColumnIndexOrThrow("verse_text"));
                bookmark.timeStamp = cursor.getString(cursor.getColumnIndexOrThrow("time_stamp"));
                bookmark.totalChapters = cursor.getInt(cursor.getColumnIndexOrThrow("total_chapters"));
                list.add(bookmark);
            }
        }
        return list;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.history, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.clear) {
            BookmarkDeleteDialog dialog = new BookmarkDeleteDialog();
            // The listener is assigned to the dialog's field before show, so the confirmation can
            // reach this activity.
            dialog.listener = new BookmarksDialogCallback(this);
            dialog.show(getSupportFragmentManager(), "BookmarkDeleteDialog");
            return true;
        }
        // Every item other than clear, such as the home button, gets the default handling.
        return super.onOptionsItemSelected(item);
    }
}
