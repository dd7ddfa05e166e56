/*
 * Reads all books and stories on a single background thread and stores them in fields. It then
 * posts one of two runnables to the UI thread, depending on whether any story was found. Both
 * runnables receive the activity, so they work from the fields set here.
 */
package com.smart.cross6.bible_nrsvce.completed;

import android.os.Bundle;
import android.widget.ListView;

import androidx.activity.d_2;
import androidx.appcompat.app.AppCompatActivity;

import com.smart.cross6.R;

import app.bible.listeners.BookItem;
import app.data.DatabaseHelper;
import app.handlers.ActivityTaskRunnable;
import o7.StoryAdapter;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Bible stories (nrsvce.db stories table). Loaded off the UI thread; ActivityTaskRunnable(3) sets
 * the list up, d_2(5) says when there are none. A story opens its chapter at its verse.
 */
public class StoryActivity extends AppCompatActivity {
    public ListView listView;
    public StoryAdapter adapter;
    /**
     * One BookItem per story. An empty list sends the load down the no-stories path.
     */
    public ArrayList<BookItem> bookItems;
    /** Book titles by book id, for the verse screen's title. */
    public ArrayList<BookItem> books;
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_progress);
        setTitle("Bible Stories");
        listView = findViewById(R.id.chapter_list_view);
        executor.execute(() -> {
            DatabaseHelper databaseHelper = new DatabaseHelper(this);
            // Both fields are assigned before either runnable is posted, so the UI code that
            // follows finds them set.
            books = databaseHelper.getBooks();
            bookItems = databaseHelper.getStories();
            // With an empty stories table, only d_2 runs and ActivityTaskRunnable is never posted.
            if (bookItems.isEmpty()) {
                runOnUiThread(new d_2(this, 5));
            } else {
                runOnUiThread(new ActivityTaskRunnable(this, 3));
            }
        });
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // After this no new work is accepted, though a load already running still completes.
        executor.shutdown();
    }
}
