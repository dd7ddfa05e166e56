package com.smart.cross6.readings;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.Toast;

import com.smart.cross6.R;

import app.readings.LoopPlaybackListener;
import app.readings.ReadingModel;
import app.readings.ReadingListAdapter;
import app.readings.ReadingsDbHelper;

import helpers.ListViewHelper;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Shows the readings for the day of year passed in the "reading" extra, loaded off the main
 * thread. The menu offers font size, background music, theme toggle, rating and sharing.
 */
public class ReadingMainActivity extends AppCompatActivity {

    public static final int DEFAULT_POSITION = 0;
    public ReadingListAdapter adapter; // List view adapter
    public ArrayList<ReadingModel> readingHistory; // List to hold reading history
    public ListView listView; // List view to display reading history
    public MediaPlayer mediaPlayer; // MediaPlayer for audio playback

    public boolean darkMode;
    public boolean isPlaying = false; // Track playback state

    /**
     * Initializes the activity with the selected theme and sets up the main layout.
     *
     * @param savedInstanceState Previous instance state, if available.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Check the current theme mode (dark/light) from SharedPreferences
        SharedPreferences prefs = getSharedPreferences("themePrefs", MODE_PRIVATE);
        darkMode = prefs.getBoolean("dark_mode", false);

        // The theme must be set before setContentView so inflated views pick it up. toggleDarkMode
        // relies on recreate() running this again.
        setTheme(darkMode ? R.style.AppTheme_Dark : R.style.AppTheme);

        setContentView(R.layout.activity_reading_main);

        listView = findViewById(R.id.listView); // Initialize your ListView
        // Execute the task to load readings from the database
        new LoadReadingsTask(this).execute();

        // Initialize MediaPlayer for background audio
        try {
            // create() returns null when the player cannot be prepared. The activity then runs
            // without music, and the play/pause item changes nothing.
            mediaPlayer = MediaPlayer.create(this, R.raw.cool);
            if (mediaPlayer != null) {
                mediaPlayer.setOnCompletionListener(new LoopPlaybackListener(this));
            } else {
                Log.e("MainActivity", "MediaPlayer initialization failed.");
            }
        } catch (Exception e) {
            Log.e("MainActivity", "Error initializing MediaPlayer: " + e.getMessage());
        }

        // Let the window extend outside the screen bounds
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

        // Lay out the content behind the system bars
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        //get selected Date from Intent and show it as Title
        String selectedDate = getIntent().getStringExtra("selectedDate");
        if (selectedDate != null) {
            setTitle(selectedDate);
        }
    }

    // AsyncTask to handle the whole loading logic
    @SuppressLint("StaticFieldLeak")
    public static final class LoadReadingsTask extends AsyncTask<Void, Void, ArrayList<ReadingModel>> {

        /**
         * A weak reference, so a pending task does not keep a finished activity alive; every
         * callback re-checks it.
         */
        public final WeakReference<ReadingMainActivity> activityRef;

        public LoadReadingsTask(ReadingMainActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
            ReadingMainActivity activity = activityRef.get();
            if (activity == null || activity.isFinishing()) {
                // A task cancelled here never reaches onPostExecute; AsyncTask calls onCancelled
                // instead.
                cancel(true);
            }
        }

        @Override
        public final ArrayList<ReadingModel> doInBackground(Void... voids) {
            ReadingMainActivity activity = activityRef.get();
            if (activity == null || activity.isFinishing()) {
                // null makes updateListView log and leave the list as it is.
                return null; // Return null if the activity is invalid
            }

            try {
                ReadingsDbHelper dbHelper = new ReadingsDbHelper(activity);
                // Copy the bundled database from assets if it does not exist yet
                File databasePath = ReadingsDbHelper.context.getDatabasePath("readings.db");
                // The asset copy happens only when readings.db is absent; an existing file is
                // never replaced here.
                if (!databasePath.exists()) {
                    try {
                        ReadingsDbHelper.copyDatabaseFromAssets();
                        System.out.println("Copying sucess from Assets folder");
                    } catch (IOException e) {
                        // Wrapped so that the outer catch turns a failed copy into an empty list.
                        throw new RuntimeException("Error creating source database", e);
                    }
                }
                SQLiteDatabase.openDatabase(databasePath.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
                // A missing extra gives DEFAULT_POSITION, 0.
                int sourceId = activity.getIntent().getIntExtra("reading", DEFAULT_POSITION);
                ArrayList<ReadingModel> results = dbHelper.loadReadings(sourceId);
                dbHelper.close();
                return results; // Return the loaded readings
            } catch (Exception e) {
                Log.e("ReadingMainActivity", "Error fetching data", e);
                // An empty list on the first load leaves adapter null; on a later load it empties
                // the visible list.
                return new ArrayList<>(); // Return an empty list in case of an error
            }
        }

        @Override
        public final void onPostExecute(ArrayList<ReadingModel> results) {
            super.onPostExecute(results);
            ReadingMainActivity activity = activityRef.get();
            if (activity == null || activity.isFinishing()) {
                return; // Return if the activity is invalid
            }

            updateListView(activity, results);
        }

        // Helper method to update the adapter with the loaded readings
        private void updateListView(ReadingMainActivity activity, ArrayList<ReadingModel> newData) {
            // Check if the newData is null
            if (newData == null) {
                Log.e("ReadingMainActivity", "updateListView: Received null newData");
                return;
            }

            // If the adapter is already initialized
            if (activity.adapter != null) {
                // The adapter's own items list is changed in place, so the ListView shows the new
                // data after notifyDataSetChanged().
                try {
                    // Clear and add all new data, then notify the adapter
                    activity.adapter.items.clear();
                    activity.adapter.items.addAll(newData);
                    activity.adapter.notifyDataSetChanged();
                } catch (IllegalArgumentException e) {
                    Log.e("ReadingMainActivity", "IllegalArgumentException in updateListView: ", e);
                }
            } else { // If adapter is not initialized
                // With no readings, no adapter is created, so the font size menu entries then do
                // nothing.
                activity.readingHistory = newData;
                // Ensure that readingHistory is not empty before setting the adapter
                if (!activity.readingHistory.isEmpty()) {
                    // Initialize the adapter with the data
                    activity.adapter = new ReadingListAdapter(activity, activity.readingHistory);
                    activity.listView.setAdapter(activity.adapter);
                    // Set ListView height based on the number of items
                    ListViewHelper.setListViewHeight(activity.listView);
                } else {
                    Log.e("ReadingMainActivity", "historyModelArrayList is empty or null.");
                }
            }
        }
    }

    /**
     * Decreases the font size of the reading list.
     */
    public final void decreaseFontSize() {
        if (adapter != null) {
            // Steps down by 2 from the current size, or from 16 when none is set, never below 10.
            // For example, 16 gives 14 and 11 gives 10.
            float newSize = Math.max(10, (adapter.fontSize != null ? adapter.fontSize : 16) - 2); // Decrease font size
            adapter.setFontSize(newSize);
            adapter.notifyDataSetChanged(); // Update list view
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {

        int i = item.getItemId();

        // Increase font size
        if (i == R.id.plus) {
            if (adapter != null) {
                // There is no upper limit: 16 gives 18, and each press adds 2 more.
                float newSize = (adapter.fontSize != null ? adapter.fontSize : 16) + 2;
                adapter.setFontSize(newSize); // Set increased font size
                adapter.notifyDataSetChanged(); // Update UI
            }
            return true;

            // Decrease font size
        } else if (i == R.id.minus) {
            decreaseFontSize();
            return true;

            // Rate the app
        } else if (i == R.id.rate) {
            final String appPackageName = getPackageName();
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("market://details?id=" + appPackageName));

            try {
                startActivity(intent);
            } catch (ActivityNotFoundException ignore) {
                Toast.makeText(ReadingMainActivity.this, R.string.play_store_not_found, Toast.LENGTH_SHORT).show();
            }
            return true;

            // Share the app
        } else if (i == R.id.shareContent) {
            final String appPackageName = getPackageName(); // package name of the app
            final String appName = getString(R.string.app_name);
            String sAux = getString(R.string.share);
            sAux = sAux + "\n\n" + "https://play.google.com/store/apps/details?id=" + appPackageName + "\n" + getString(R.string.share_addition);

            Intent share = new Intent(Intent.ACTION_SEND);
            share.putExtra(Intent.EXTRA_SUBJECT, appName);
            share.putExtra(Intent.EXTRA_TEXT, sAux);
            // The receiving app starts in a fresh task that is cleared first and kept out of
            // recents.
            share.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            share.setType("text/plain");
            try {
                startActivity(share);
            } catch (ActivityNotFoundException ignore) {
                Toast.makeText(ReadingMainActivity.this, R.string.no_app_found, Toast.LENGTH_SHORT).show();
            }
            return true;

        }
        // Play/pause media
        else if (i == R.id.action_play_pause) {
            if (mediaPlayer != null) {
                // isPlaying changes only here and starts false. The first press starts playback,
                // and the title and icon always show the next action.
                if (isPlaying) {
                    mediaPlayer.pause(); // Pause playback
                    item.setTitle("Play");
                    item.setIcon(R.drawable.play2); // Change icon to play
                } else {
                    mediaPlayer.start(); // Resume playback
                    item.setTitle("Pause");
                    item.setIcon(R.drawable.pausify); // Change icon to pause
                }
                isPlaying = !isPlaying; // Toggle playback state
            }
            return true;
        }

        // Toggle dark mode
        else if (i == R.id.toggle_dark_light) {
            toggleDarkMode();
            return true;
        }
        return super.onOptionsItemSelected(item); // Default behavior for other cases
    }

    /**
     * Toggles the app's dark mode and saves the setting in SharedPreferences.
     */
    public final void toggleDarkMode() {
        SharedPreferences prefs = getSharedPreferences("themePrefs", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        darkMode = !darkMode; // Toggle current mode
        editor.putBoolean("dark_mode", darkMode); // Save updated mode
        // apply() updates the in-memory preferences at once, so the onCreate run by recreate()
        // already reads the new value.
        editor.apply();
        recreate(); // Recreate activity to apply the new theme
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.missal_year_2025, menu);
        return true;
    }

    /**
     * Cleans up resources when the activity is destroyed.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (mediaPlayer != null) {
            // Released and nulled, so later play/pause presses skip the player.
            mediaPlayer.release(); // Release MediaPlayer resources
            mediaPlayer = null;
        }
    }
}
