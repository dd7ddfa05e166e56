/*
 * Lists saved bookmarks newest first in a RecyclerView and puts a clear item in the options menu.
 * onCreate opens the helper's database and passes the query cursor to
 * RevisedBookmarksActivity.readBookmarks. It gives the resulting list to BookmarkAdapter, with the
 * activity itself as the row-click listener. The clear item only shows a confirmation dialog, and
 * that dialog's DeleteConfirmCallback receives this activity.
 */
package com.smart.cross6.bible_rsv;

import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.smart.cross6.R;
import com.smart.cross6.bible_nrsvce.RevisedBookmarksActivity;

import app.adapters.Bookmark;
import app.adapters.BookmarkDbHelper;

import java.util.ArrayList;

/** RSV bookmarks (bookmarks_rsv.db); a row opens its verse, the menu clears all after a confirmation. */
public class RevisedStandardBookmarksActivity extends AppCompatActivity implements BookmarkAdapter.BookmarkClickListener {
    /**
     * Created in onCreate and kept as a field, so code that receives this activity can reach the
     * same database.
     */
    public BookmarkDbHelper databaseHelper;
    public RecyclerView bookmarkList;
    public BookmarkAdapter bookmarkAdapter;
    public ArrayList<Bookmark> bookmarks;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bookmarks_list);
        setTitle("Bookmarks");
        databaseHelper = new BookmarkDbHelper(this);
        SQLiteDatabase db = databaseHelper.getReadableDatabase();
        // ORDER BY id DESC puts the highest id, normally the latest bookmark, at the top of the
        // list.
        bookmarks = RevisedBookmarksActivity.readBookmarks(db.rawQuery("SELECT * FROM bookmarks ORDER BY id DESC", null));
        bookmarkList = findViewById(R.id.bookmarkRecyclerView);
        // The third argument makes this activity the adapter's BookmarkClickListener.
        bookmarkAdapter = new BookmarkAdapter(this, bookmarks, this);
        bookmarkList.setLayoutManager(new LinearLayoutManager(this));
        bookmarkList.setAdapter(bookmarkAdapter);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.history, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.clear) {
            ConfirmDeleteDialogFragment dialog = new ConfirmDeleteDialogFragment();
            dialog.deleteListener = new DeleteConfirmCallback(this);
            dialog.show(getSupportFragmentManager(), "ConfirmDeleteDialogFragment");
            return true;
        }
        // Any item other than clear falls back to the default handling.
        return super.onOptionsItemSelected(item);
    }
}
