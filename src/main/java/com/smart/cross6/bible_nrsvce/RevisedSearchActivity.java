/*
 * Runs a search as the user types and lists the matching verses. Each edit to the search field
 * trims the text. Empty text clears the list and the count. Otherwise, the list is cleared, the
 * loading indicator is shown, the query is stored in the adapter, and a SearchTaskRunnable given
 * this activity and the query is queued on a single-thread executor. onDestroy clears the active
 * flag and shuts the executor down.
 */
package com.smart.cross6.bible_nrsvce;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.smart.cross6.R;

import app.data.DatabaseHelper;
import app.data.ResultItemClickListener;
import app.data.SearchResultAdapter;
import app.data.SearchTaskRunnable;
import app.data.VerseRecord;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RevisedSearchActivity extends AppCompatActivity {

    public static final int DEFAULT_MODE = 0;

    public EditText searchEditText;
    public ListView resultsList;
    public SearchResultAdapter resultAdapter;
    public ArrayList<VerseRecord> results;
    public TextView totalResultsView;
    public DatabaseHelper dbHelper;
    /**
     * One worker thread, so queued searches run one at a time in the order the edits happened, and
     * a new edit does not cancel an earlier search.
     */
    public ExecutorService executor;
    public ProgressBar loadingIndicator;
    /**
     * True from creation until onDestroy sets it false.
     */
    public boolean active = true;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);

        // Initialize the dbHelper field
        dbHelper = new DatabaseHelper(this);

        // Initialize the ExecutorService with a single thread
        executor = Executors.newSingleThreadExecutor();

        searchEditText = findViewById(R.id.searchEditText);
        resultsList = findViewById(R.id.searchResultsListView);
        OverScrollDecoratorHelper.setUpOverScroll(resultsList);
        loadingIndicator = findViewById(R.id.loadingIndicator);

        setTitle("Search The Bible");

        results = new ArrayList<>();
        resultAdapter = new SearchResultAdapter(this, results);

        totalResultsView = findViewById(R.id.titleTotal);
        
        resultsList.setAdapter(resultAdapter);

        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void afterTextChanged(Editable s) {
                // Trimming means input of only spaces counts as empty.
                String query = s.toString().trim();

                // Returning here means no background task is queued for blank input, and the count
                // is reset to 0.
                if (query.isEmpty()) {
                    results.clear();
                    resultAdapter.notifyDataSetChanged();
                    totalResultsView.setText("Total Results: 0");
                    return;
                }

                results.clear();
                resultAdapter.notifyDataSetChanged();
                // Show loading indicator
                loadingIndicator.setVisibility(View.VISIBLE);
                // The adapter receives the current query before the task is queued, so the query
                // is already in place when the task starts.
                resultAdapter.query = query; // Set the query in the adapter
                resultAdapter.notifyDataSetChanged();

                // Submit the search task to the background thread
                executor.execute(new SearchTaskRunnable(RevisedSearchActivity.this, query, 0));
            }
        });

        resultsList.setOnItemClickListener(new ResultItemClickListener(this, 0));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Mark the activity as no longer active
        active = false;
        // Shutdown the ExecutorService when the activity is destroyed
        if (executor != null) {
            // shutdown lets already queued searches finish but accepts no new ones, and any later
            // execute call would be rejected.
            executor.shutdown();
        }
    }
}
