/*
 * Reads the NRSV-CE bookmarks, highest id first, and shows them in a RecyclerView whose item
 * events come back to this activity. The cursor is opened on the UI thread and closed inside
 * readBookmarks, so no cursor stays open after onCreate. Clearing goes through ConfirmDeleteDialog
 * with a BookmarksDeleteListener bound to this activity.
 */
package com.smart.cross6.bible_nrsvce;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.smart.cross6.R;

import app.adapters.Bookmark;
import app.data.BookmarkDbHelper;

import java.util.ArrayList;

/** NRSV-CE bookmarks (bookmarks_nrsv.db); a row opens its verse, the menu clears all after a confirmation. */
public class RevisedBookmarksActivity extends AppCompatActivity implements BookmarkAdapter.BookmarkItemListener {
    public BookmarkDbHelper databaseHelper;
    public RecyclerView bookmarkList;
    /**
     * Kept as fields with the list, so both remain reachable from this activity after onCreate.
     */
    public BookmarkAdapter bookmarkAdapter;
    public ArrayList<Bookmark> bookmarks;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bookmarks_list);
        setTitle("Bookmarks");
        databaseHelper = new BookmarkDbHelper(this);
        // getReadableDatabase may create or upgrade the database file on first use, so this call
        // can be the slow step of onCreate.
        SQLiteDatabase db = databaseHelper.getReadableDatabase();
        bookmarks = readBookmarks(db.rawQuery("SELECT * FROM bookmarks ORDER BY id DESC", null));
        bookmarkList = findViewById(R.id.bookmarkRecyclerView);
        bookmarkAdapter = new BookmarkAdapter(this, bookmarks, this);
        bookmarkList.setLayoutManager(new LinearLayoutManager(this));
        bookmarkList.setAdapter(bookmarkAdapter);
    }

    /**
     * Maps bookmark rows (NRSV-CE and RSV): position is the row of the bookmarked verse to scroll
     * to, one less than verse_position.
     */
    public static ArrayList<Bookmark> readBookmarks(Cursor cursor) {
        ArrayList<Bookmark> list = new ArrayList<>();
        // The cursor is closed on every exit, including a missing-column exception. An empty
        // result gives an empty list.
        try (cursor) {
            while (cursor.moveToNext()) {
                Bookmark bookmark = new Bookmark();
                bookmark.id = cursor.getInt(cursor.getColumnIndexOrThrow("id"));
                bookmark.bookName = cursor.getString(cursor.getColumnIndexOrThrow("book_name"));
                bookmark.chapterId = cursor.getInt(cursor.getColumnIndexOrThrow("chapter_id"));
                // Unlike translation 1's mapping, versePosition here is the verse itself:
                // verse_position 7 sets versePosition and verseNumber to 7 and position to 6.
                bookmark.versePosition = cursor.getInt(cursor.getColumnIndexOrThrow("verse_position"));
                bookmark.verseNumber = bookmark.versePosition;
                bookmark.position = bookmark.versePosition - 1;
                bookmark.verseText = cursor.getString(cursor.getColumnIndexOrThrow("verse_text"));
                bookmark.chapterNumber = cursor.getInt(cursor.getColumnIndexOrThrow("chapter_number"));
                bookmark.timeStamp = cursor.getString(cursor.getColumnIndexOrThrow("time_stamp"));
                // dateText and timeStamp hold the same string.
                bookmark.dateText = bookmark.timeStamp;
                bookmark.totalChapters = cursor.getInt(cursor.getColumnIndexOrThrow("total_chapters"));
                list.add(bookmark);
            }
        }
        return list;
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.history, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.clear) {
            ConfirmDeleteDialog dialog = new ConfirmDeleteDialog();
            // The listener is attached before show, so the confirmation can reach this activity.
            dialog.confirmListener = new BookmarksDeleteListener(this);
            dialog.show(getSupportFragmentManager(), "ConfirmDeleteDialog");
            return true;
        }
        // Only the clear item is consumed. Others get the default handling.
        return super.onOptionsItemSelected(item);
    }
}
