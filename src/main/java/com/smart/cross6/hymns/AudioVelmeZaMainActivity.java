/*
 * Sets up a searchable hymn list screen and provides readSongsJson, which reads the raw songs
 * resource into one string. onCreate builds the list over the items collection and attaches a
 * search watcher and an item click listener, both of which receive this activity. It then queues
 * work on a single background thread, and onDestroy shuts that thread down.
 */
package com.smart.cross6.hymns;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Log;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.material.timepicker.d_2;
import com.smart.cross6.R;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;
import app.data.ResultItemClickListener;
import androidx.appcompat.app.AppCompatActivity;
import app.velmeza.VelmeZaListAdapter;
import app.velmeza.SearchTextWatcher;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AudioVelmeZaMainActivity extends AppCompatActivity {

    public ListView songList;
    public VelmeZaListAdapter adapter;
    public ArrayList items = new ArrayList<>();
    public TextView emptyMessageView;
    public ExecutorService executor;
    public final static int START_INDEX = 0;


    @SuppressLint({"SetJavaScriptEnabled", "UseCompatLoadingForDrawables"})
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audio_hymns_book);
        // One worker thread means queued tasks run one at a time, off the main thread.
        executor = Executors.newSingleThreadExecutor();
        songList = findViewById(R.id.listView);
        emptyMessageView = findViewById(R.id.txtEmptyMsg);
        // The adapter is constructed with the items field itself rather than with a new list.
        adapter = new VelmeZaListAdapter(this, items);
        songList.setAdapter(adapter);
        OverScrollDecoratorHelper.setUpOverScroll(songList);
        EditText edtSearchField = findViewById(R.id.edtSearchFields);
        edtSearchField.addTextChangedListener(new SearchTextWatcher(this));

        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("🎧 Audio Hymn");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.nav2);
        }



        songList.setOnItemClickListener(new ResultItemClickListener(this, 1));

        // This is started last, once the list, adapter and empty-message view all exist.
        executor.execute(new d_2(this, 3));
    }

    // Read the JSON file and return its content as a string
    public String readSongsJson() throws IOException {
        InputStream inputStream = null;
        try {
            inputStream = getResources().openRawResource(R.raw.songs);
            StringBuilder jsonStringBuilder = new StringBuilder();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"))) {
                // readLine drops line endings, so lines are joined with nothing between them. A
                // file holding "[" and "{}" yields "[{}", which is the same JSON because newlines
                // are only whitespace there.
                for (String line; (line = reader.readLine()) != null; ) {
                    jsonStringBuilder.append(line);
                }
            }
            return jsonStringBuilder.toString();
        } catch (IOException e) {
            // The error is logged and then rethrown, so callers still receive the IOException.
            Log.e("AudioVelmeZaMainActivity", "Error reading JSON file", e);
            throw e;
        } finally {
            if (inputStream != null) {
                inputStream.close();
            }
        }
    }

    @Override
    public void onDestroy() {
        // shutdown lets an already queued task finish but refuses any new ones.
        super.onDestroy();
        // Shut down the ExecutorService
        executor.shutdown();
    }

}
