/*
 * Runs a Bible text search each time the search box changes and shows the results in a list.
 * afterTextChanged clears the shared results list and shows the loading indicator. It then stores
 * the trimmed query on the adapter and passes a SearchRunnable holding this activity and the query
 * to a single-thread executor. onDestroy clears the active flag and shuts that executor down.
 */
package com.smart.cross6.bible_rsv;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.smart.cross6.R;

import androidx.appcompat.app.AppCompatActivity;

import app.handlers.ListClickListener;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

import app.adapters.SearchResultAdapter;
import app.adapters.SearchRunnable;
import app.adapters.VerseDatabaseHelper;
import app.adapters.VerseItem;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RevisedStandardSearchActivity extends AppCompatActivity {
public static final int        DEFAULT_INDEX       = 0;

public              EditText              searchEditText;
public              ListView              searchResultsListView;
public              ProgressBar           loadingIndicator;
public              VerseDatabaseHelper     databaseHelper;
public              SearchResultAdapter   searchAdapter;
public              ArrayList<VerseItem>          results;
public              ExecutorService           executor;
public              TextView             totalResultsView;
/**
 * Starts true; only onDestroy sets it to false.
 */
public              boolean              active              = true;

@Override
public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_search);

    // Initialize components
    databaseHelper = new VerseDatabaseHelper(this);
    // A single worker thread runs searches one at a time, in the order they were submitted.
    executor = Executors.newSingleThreadExecutor();

    searchEditText = findViewById(R.id.searchEditText);
    searchResultsListView = findViewById(R.id.searchResultsListView);
    OverScrollDecoratorHelper.setUpOverScroll(searchResultsListView);
    loadingIndicator = findViewById(R.id.loadingIndicator);

    setTitle("Search The Bible");
    results = new ArrayList<>();
    searchAdapter = new SearchResultAdapter(this, results);
    totalResultsView = findViewById(R.id.titleTotal);
    searchResultsListView.setAdapter(searchAdapter);

    // Add TextWatcher
    searchEditText.addTextChangedListener(new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            String query = s.toString().trim();

            // Trimming makes a query of only spaces count as empty, which clears the list and
            // shows a total of 0 without starting a search.
            if (query.isEmpty()) {
                results.clear();
                searchAdapter.notifyDataSetChanged();
                totalResultsView.setText("Total Results: 0");
                return;
            }

            results.clear();
            searchAdapter.notifyDataSetChanged();
            loadingIndicator.setVisibility(View.VISIBLE);
            // The query is stored on the adapter before the search task is submitted.
            searchAdapter.query = query;
            searchAdapter.notifyDataSetChanged();
            // Every edit submits a new task; with one thread, earlier queries finish before later
            // ones start.
            executor.execute(new SearchRunnable(RevisedStandardSearchActivity.this, query));
        }
    });

    // ListView item click listener
    searchResultsListView.setOnItemClickListener(new ListClickListener(this, 1));
}

@Override
public final void onDestroy() {
    super.onDestroy();
    // Set the flag to false to prevent further UI updates
    active = false;
    // Shut down the executor service
    if (executor != null) {
        // shutdown() rejects new tasks but lets tasks that are running or already queued finish.
        executor.shutdown();
    }
}
}
