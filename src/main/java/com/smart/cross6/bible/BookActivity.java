/*
 * Lists translation 1's books in a RecyclerView. On a tap it starts ChapterActivity with that
 * book's id, names and verse total as extras. A native ad is requested once in onCreate, and
 * BookNativeAdListener receives the ad together with this activity.
 */
package com.smart.cross6.bible;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.smart.cross6.R;

import app.bible.listeners.BookItem;
import app.bible.ui2.BookAdapter;
import app.handlers.BookNativeAdListener;
import callbacks.BookSelectionListener;
import reader.ChapterDataProvider;

import java.util.ArrayList;

/**
 * Translation 1's book list (bible.db). A tapped book opens its chapter grid; a native ad shows
 * above the list once one loads.
 */
public class BookActivity extends AppCompatActivity implements BookSelectionListener {
    public TemplateView nativeTemplateView;
    /**
     * The adapter was built from this same list, so a tapped position indexes straight into it.
     */
    public ArrayList<BookItem> books;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book);
        setTitle("The Holy Bible");
        nativeTemplateView = findViewById(R.id.nativeTemplateView);
        // Read on the UI thread before the adapter exists, because the adapter takes this list.
        books = new ChapterDataProvider(this).getBooks();
        RecyclerView recyclerView = findViewById(R.id.bookRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new BookAdapter(books, this));
        // The ad is requested after the list is set up, so the books show even if no ad ever
        // loads.
        new AdLoader.Builder(this, getString(R.string.admob_native_id))
                .forNativeAd(new BookNativeAdListener(this)).build()
                .loadAd(new AdRequest.Builder().build());
    }

    @Override
    public void onItemSelected(int position) {
        BookItem book = books.get(position);
        Intent intent = new Intent(this, ChapterActivity.class);
        // The other translations' book lists send these same four keys.
        intent.putExtra("book_id", book.id);
        intent.putExtra("book_name", book.title);
        intent.putExtra("short_title", book.shortTitle);
        intent.putExtra("total_verse", book.totalVerses);
        startActivity(intent);
    }
}
