/*
 * Lists NJB bookmarks, highest id first. It reuses translation 1's readBookmarks to map the
 * cursor, so both screens set fields the same way, with position as verse_position minus one.
 * Clearing goes through BookmarkClearDialog with a BookmarkDialogListener bound to this activity.
 */
package com.smart.cross6.bible_njb;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.smart.cross6.R;

import app.bible.listeners.BookmarksDbHelper;

/**
 * NJB bookmarks (bookmarks.db, shared with translation 1). A row opens its chapter at the verse;
 * the menu clears all after a confirmation.
 */
public class BookmarksActivity extends AppCompatActivity implements BookmarkAdapter.BookmarkItemListener {
    public BookmarksDbHelper dbHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bookmarks_list);
        setTitle("Bookmarks");
        dbHelper = new BookmarksDbHelper(this);
        RecyclerView list = findViewById(R.id.bookmarkRecyclerView);
        list.setLayoutManager(new LinearLayoutManager(this));
        // The mapped list goes straight to the adapter and is not kept in a field here. The cursor
        // is already closed by readBookmarks before the adapter is built.
        list.setAdapter(new BookmarkAdapter(this, com.smart.cross6.bible.BookmarksActivity.readBookmarks(
                dbHelper.getReadableDatabase().rawQuery("SELECT * FROM bookmarks ORDER BY id DESC", null)), this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.history, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.clear) {
            BookmarkClearDialog dialog = new BookmarkClearDialog();
            // The callback is assigned to the dialog's adapter field before show, so the
            // confirmation can reach this activity.
            dialog.adapter = new BookmarkDialogListener(this);
            dialog.show(getSupportFragmentManager(), "BookmarkClearDialog");
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
