/*
 * Searches the Bible text as the user types. Each edit trims the query and clears the shared
 * results list in place. An empty query resets the total to zero. Any other query shows the
 * progress bar, stores the query on the adapter and submits an ActivityRunnable with this
 * activity, the query and 1 to a single-thread executor. Searches therefore run one at a time in
 * the order they were typed. onDestroy clears isActive and shuts the executor down so it accepts
 * no further work.
 */
package com.smart.cross6.bible_njb;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import galnonia.ActivityRunnable;

import app.bible.listeners.DatabaseHelper;
import app.bible.listeners.SearchAdapter;
import app.bible.listeners.SearchResultClickListener;
import app.bible.listeners.VerseItem;

import androidx.appcompat.app.AppCompatActivity;

import com.smart.cross6.R;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

public class SearchActivity extends AppCompatActivity {

    public static final int DEFAULT_VALUE = 0;
    /**
     * Starts true and becomes false only in onDestroy; nothing in this class reads it.
     */
    public boolean isActive = true; // Flag to track the activity's state
    public TextView totalView;
    public ArrayList<VerseItem> results;

    public ListView resultsList;
    public SearchAdapter resultsAdapter;

    public DatabaseHelper dbHelper;

    public EditText searchInput;

    public ProgressBar progressBar;
    public ExecutorService executor;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);

        dbHelper = new DatabaseHelper(this);

        // One worker thread, so a fast typist queues one search per keystroke and they run
        // strictly in submission order.
        executor = Executors.newSingleThreadExecutor();

        searchInput = findViewById(R.id.searchEditText);
        resultsList = findViewById(R.id.searchResultsListView);
        OverScrollDecoratorHelper.setUpOverScroll(resultsList);
        progressBar = findViewById(R.id.loadingIndicator);

        setTitle("Search The Bible");

        // Cleared in place rather than replaced, so the adapter keeps pointing at the same list it
        // was created with.
        results = new ArrayList<>(0);
        resultsAdapter = new SearchAdapter(this, results);
        totalView = findViewById(R.id.titleTotal);

        // Set the SearchAdapter to the ListView
        resultsList.setAdapter(resultsAdapter);

        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimming makes a query of only spaces count as empty: "   " becomes "" and takes
                // the reset branch.
                String query = s.toString().trim();
                if (query.isEmpty()) {
                    // Clear results if query is empty
                    results.clear();
                    resultsAdapter.notifyDataSetChanged();
                    // For an empty query the label reads "Total Results: 0".
                    totalView.setText("Total Results: " + DEFAULT_VALUE);
                } else {
                    // Clear existing results and show loading indicator
                    results.clear();
                    resultsAdapter.notifyDataSetChanged();
                    progressBar.setVisibility(View.VISIBLE);

                    // Pass the query to the adapter
                    resultsAdapter.query = query;
                    // The adapter is refreshed after the query is stored. The search itself runs
                    // off the main thread via the executor.
                    resultsAdapter.notifyDataSetChanged();

                    // Perform the search in a background thread
                    executor.execute(new ActivityRunnable(SearchActivity.this, query, 1));
                }
            }
        });

        // Set up the ListView item click listener
        resultsList.setOnItemClickListener(new SearchResultClickListener(this, 0));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // shutdown() lets already submitted searches run to completion but rejects new ones, so no
        // edit can start a search after this point.
        isActive = false; // Mark the activity as inactive
        if (executor != null) {
            executor.shutdown(); // Shutdown the executor to free resources
        }
    }
}
