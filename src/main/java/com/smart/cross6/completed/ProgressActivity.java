/*
 * Sets up the progress screen. onCreate inflates the layout, finishes early if the list view
 * cannot be found, enables overscroll on it and creates a ProgressHelper. It then submits a w1_2
 * task, constructed with 2 and this activity, to a single-thread executor. onDestroy shuts that
 * executor down.
 */
package com.smart.cross6.completed;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.w1_2;

import com.smart.cross6.R;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import progress.ProgressAdapter;
import progress.ProgressHelper;
import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

public class ProgressActivity extends AppCompatActivity {
    public static final int DEFAULT_CODE = 0;
    public ListView listView;
    public ProgressAdapter progressAdapter;
    public ProgressHelper progressHelper;
    /**
     * One background thread runs any submitted task sequentially, away from the UI thread.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_progress);

        listView = findViewById(R.id.chapter_list_view);

        // With no list view the activity finishes and returns, so no later step in onCreate runs.
        if (listView == null) {
            Toast.makeText(this, "ListView not found", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        OverScrollDecoratorHelper.setUpOverScroll(listView);

        progressHelper = new ProgressHelper(this);
        setTitle("Bible Progress");
        w1_2 uiRefreshTask = new w1_2(2, this);
        executor.submit(uiRefreshTask);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // After shutdown the executor rejects new submissions; a task already running is not
        // interrupted.
        executor.shutdown();
    }
}
