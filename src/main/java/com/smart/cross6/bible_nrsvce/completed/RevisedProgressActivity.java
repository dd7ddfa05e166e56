/*
 * Builds one ProgressItem per NRSV-CE book on a single background thread. Each item pairs the
 * completed-chapter count from VerseHelper with the book's chapter count. The finished list is
 * then handed to the UI thread. The activity owns the executor and shuts it down in onDestroy.
 */
package com.smart.cross6.bible_nrsvce.completed;

import android.os.Bundle;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.smart.cross6.R;

import app.bible.listeners.BookItem;
import app.data.DatabaseHelper;
import app.data.SearchTaskRunnable;
import app.progress.ProgressAdapter;
import app.progress.ProgressItem;
import helpers.VerseHelper;
import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * NRSV-CE reading progress: per book, the chapters marked completed in VerseHelper. The list is
 * built off the UI thread and set up by SearchTaskRunnable (mode 1); a row opens the chart.
 */
public class RevisedProgressActivity extends AppCompatActivity {
    public ListView listView;
    public ProgressAdapter adapter;
    /**
     * A single thread, so the one task submitted in onCreate runs alone.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_progress);
        setTitle("Bible Progress");
        listView = findViewById(R.id.chapter_list_view);
        OverScrollDecoratorHelper.setUpOverScroll(listView);
        // The database and VerseHelper reads happen here, off the UI thread. The item list reaches
        // the views only through the runnable posted at the end.
        executor.execute(() -> {
            VerseHelper verseHelper = new VerseHelper(this);
            ArrayList<ProgressItem> items = new ArrayList<>();
            for (BookItem book : new DatabaseHelper(this).getBooks()) {
                // Counts are looked up by book title. For example, a book with 50 chapters and 3
                // marked gives an item of 3 out of 50.
                items.add(new ProgressItem(book.title, verseHelper.getCompletedCount(book.title), book.chapterCount));
            }
            runOnUiThread(new SearchTaskRunnable(this, items, 1));
        });
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // shutdown lets an already started task finish but accepts no new ones.
        executor.shutdown();
    }
}
