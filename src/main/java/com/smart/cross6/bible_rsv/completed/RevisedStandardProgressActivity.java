/*
 * Hosts the chapter progress list. onCreate loads the layout, closes the screen if the list view
 * is missing, adds overscroll to the list and creates the progress helper. It then submits a
 * VerseUiRefreshTask, built with this activity and 2, to a single background thread. onDestroy
 * shuts that executor down.
 */
package com.smart.cross6.bible_rsv.completed;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.smart.cross6.R;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import rsvprogress.RevisedStandardProgressAdapter;
import rsvprogress.RevisedStandardProgressHelper;
import app.tasks.VerseUiRefreshTask;
import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

public class RevisedStandardProgressActivity extends AppCompatActivity {
    public static final int DEFAULT_CODE = 0;
    public ListView listView;
    public RevisedStandardProgressAdapter progressAdapter;
    public RevisedStandardProgressHelper progressHelper;
    /**
     * A single worker thread, so submitted tasks run one at a time, off the main thread.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_progress);

        listView = findViewById(R.id.chapter_list_view);

        if (listView == null) {
            Toast.makeText(this, "ListView not found", Toast.LENGTH_SHORT).show();
            // finish() followed by return stops onCreate before any later line can use the null
            // list view.
            finish();
            return;
        }
        OverScrollDecoratorHelper.setUpOverScroll(listView);

        progressHelper = new RevisedStandardProgressHelper(this);
        setTitle("Bible Progress");
        VerseUiRefreshTask uiRefreshTask = new VerseUiRefreshTask(this, 2);
        executor.submit(uiRefreshTask);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // shutdown accepts no new tasks but lets an already submitted task run to its end.
        executor.shutdown();
    }
}
