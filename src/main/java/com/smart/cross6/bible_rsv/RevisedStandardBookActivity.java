/*
 * Sets up the RSV start screen. It has a toolbar with a drawer toggle, a navigation drawer handled
 * by BookNavigationListener, a search button wired through AudioToggleClickListener, and the book
 * list from VerseDatabaseHelper.getChapters. A tapped book starts RevisedStandardChapterActivity
 * with the same four extras the other book lists send. Back closes an open drawer before leaving
 * the screen.
 */
package com.smart.cross6.bible_rsv;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.smart.cross6.R;

import app.adapters.BookInfo;
import app.adapters.BookListAdapter;
import app.adapters.BookNavigationListener;
import app.adapters.VerseDatabaseHelper;
import app.handlers.AudioToggleClickListener;
import callbacks.BookSelectionListener;

import java.util.ArrayList;

/**
 * RSV book list (revised.db chapters table) with the navigation drawer; a book opens its chapter
 * grid, the search button opens the verse search.
 */
public class RevisedStandardBookActivity extends AppCompatActivity implements BookSelectionListener {
    public DrawerLayout navigationDrawer;
    public RecyclerView bookList;
    public BookListAdapter bookAdapter;
    public ArrayList<BookInfo> books;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_rsv);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setTitle("Revised Standard Version");
        navigationDrawer = findViewById(R.id.drawerLayout);
        // The toggle ties the drawer to the toolbar's navigation icon. syncState then draws the
        // icon to match the drawer's current open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, navigationDrawer, toolbar, R.string.rsv_drawer_open, R.string.rsv_drawer_close);
        navigationDrawer.addDrawerListener(toggle);
        toggle.syncState();
        NavigationView navigationView = findViewById(R.id.navigationView);
        // The listener receives this activity, so drawer actions can call back into it.
        navigationView.setNavigationItemSelectedListener(new BookNavigationListener(this));
        // The click listener gets this activity and mode 3.
        findViewById(R.id.searchButton).setOnClickListener(new AudioToggleClickListener(this, 3));

        // Read on the UI thread before the adapter is built, because the adapter takes this list.
        books = new VerseDatabaseHelper(this).getChapters();
        bookList = findViewById(R.id.bookRecyclerView);
        bookAdapter = new BookListAdapter(books, this);
        bookList.setLayoutManager(new LinearLayoutManager(this));
        bookList.setAdapter(bookAdapter);
    }

    @Override
    public final void onItemSelected(int position) {
        // The adapter was built from this same list, so the position indexes books directly.
        BookInfo book = books.get(position);
        Intent intent = new Intent(this, RevisedStandardChapterActivity.class);
        intent.putExtra("book_id", book.id);
        intent.putExtra("book_name", book.title);
        intent.putExtra("short_title", book.shortTitle);
        intent.putExtra("total_verse", book.totalVerses);
        startActivity(intent);
    }

    /** Search button: opens the RSV verse search. */
    public final void onButtonClick() {
        startActivity(new Intent(this, RevisedStandardSearchActivity.class));
    }

    /** Rate us / more apps: the store app if there is one, else the store web page. */
    public final void openStorePage() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
        if (intent.resolveActivity(getPackageManager()) == null) {
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
        }
        startActivity(intent);
    }

    @Override
    public final void onBackPressed() {
        // GravityCompat.START follows layout direction, so the check finds a start-side drawer in
        // right-to-left locales too. An open drawer swallows the press, and only a closed drawer
        // lets back leave the screen.
        if (navigationDrawer.isDrawerOpen(androidx.core.view.GravityCompat.START)) {
            navigationDrawer.closeDrawers();
        } else {
            super.onBackPressed();
        }
    }
}
