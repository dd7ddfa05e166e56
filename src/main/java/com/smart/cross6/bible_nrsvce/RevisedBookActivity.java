/*
 * Loads the NRSV-CE books synchronously in onCreate and shows them in a RecyclerView. It starts
 * RevisedChapterActivity with the tapped book's id, names and verse total. Taps reach
 * onItemSelected because the adapter gets this activity as its BookSelectionListener. Handled menu
 * items return true, and all others fall through to the default handling.
 */
package com.smart.cross6.bible_nrsvce;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.smart.cross6.R;

import app.bible.listeners.BookItem;
import app.data.BookAdapter;
import app.data.DatabaseHelper;
import callbacks.BookSelectionListener;

import java.util.ArrayList;

/** NRSV-CE book list (nrsvce.db chapters table); a book opens its chapter grid. The menu opens search and bookmarks. */
public class RevisedBookActivity extends AppCompatActivity implements BookSelectionListener {
    public RecyclerView bookList;
    public BookAdapter bookAdapter;
    /**
     * onItemSelected indexes this list by adapter position, so it must stay the same list, in the
     * same order, that the adapter shows.
     */
    public ArrayList<BookItem> books;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_revised);
        setTitle("NRSV-Catholic Edition");
        // Must run before the adapter is built, because the adapter receives this list.
        books = new DatabaseHelper(this).getBooks();
        bookList = findViewById(R.id.bookRecyclerView);
        bookAdapter = new BookAdapter(books, this);
        bookList.setLayoutManager(new LinearLayoutManager(this));
        bookList.setAdapter(bookAdapter);
    }

    @Override
    public final void onItemSelected(int position) {
        BookItem book = books.get(position);
        // These four extra keys match the ones the other translations' book lists send.
        Intent intent = new Intent(this, RevisedChapterActivity.class);
        intent.putExtra("book_id", book.id);
        intent.putExtra("book_name", book.title);
        intent.putExtra("short_title", book.shortTitle);
        intent.putExtra("total_verse", book.totalVerses);
        startActivity(intent);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_book_revised, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Each handled item returns true so the event is consumed. Unhandled items reach the
        // superclass.
        if (item.getItemId() == R.id.searchBible) {
            startActivity(new Intent(this, RevisedSearchActivity.class));
            return true;
        } else if (item.getItemId() == R.id.openBookmarks) {
            startActivity(new Intent(this, RevisedBookmarksActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
