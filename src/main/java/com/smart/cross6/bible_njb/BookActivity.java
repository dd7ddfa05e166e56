/*
 * Shows the NJB books in a RecyclerView inside a drawer layout. On a tap it starts this package's
 * ChapterActivity with the book's id, names and verse total. Drawer item clicks go to
 * NavigationItemListener, which is handed this activity. The options menu handles only the search
 * entry. openStorePage builds the store intent with a web fallback.
 */
package com.smart.cross6.bible_njb;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.smart.cross6.R;

import app.bible.listeners.BookItem;
import app.bible.listeners.BookListAdapter;
import app.bible.listeners.DatabaseHelper;
import app.bible.listeners.NavigationItemListener;
import callbacks.BookSelectionListener;

import java.util.ArrayList;

/**
 * NJB book list (njb.db) with the drawer menu; the options menu opens the search screen.
 */
public class BookActivity extends AppCompatActivity implements BookSelectionListener {
    public static final int DEFAULT_INDEX = 0;
    public DrawerLayout drawerLayout;
    public ArrayList<BookItem> books;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_njb);
        setTitle("New Jerusalem Bible");
        drawerLayout = findViewById(R.id.drawerLayout);
        ((NavigationView) findViewById(R.id.navigationView)).setNavigationItemSelectedListener(new NavigationItemListener(this));
        // Read on the UI thread before the adapter exists, because the adapter takes this list.
        books = new DatabaseHelper(this).getBooks();
        RecyclerView recyclerView = findViewById(R.id.bookRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new BookListAdapter(books, this));
    }

    @Override
    public void onItemSelected(int position) {
        // The adapter was built from this same list, so its position indexes books directly.
        BookItem book = books.get(position);
        Intent intent = new Intent(this, ChapterActivity.class);
        intent.putExtra("book_id", book.id);
        intent.putExtra("book_name", book.title);
        intent.putExtra("short_title", book.shortTitle);
        intent.putExtra("total_verse", book.totalVerses);
        startActivity(intent);
    }

    /** The app's store page, in the store app if one is installed, else in the browser. */
    public void openStorePage() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
        if (intent.resolveActivity(getPackageManager()) == null) {
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
        }
        startActivity(intent);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_book_njb, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the search entry is consumed. Any other item goes to the default handling.
        if (item.getItemId() == R.id.searchBible) {
            startActivity(new Intent(this, SearchActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
