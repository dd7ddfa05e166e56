package com.smart.cross6.fiftyquestions;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.smart.cross6.R;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import app.adapters.ItemClickRouter;

import packages.HtmlFormatter;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

import quiz.AdInitCallback;
import quiz.QuizLevel;

/**
 * Lists every level. Levels up to the saved current_level are unlocked and the rest are marked
 * locked.
 */
public class GameActivity extends AppCompatActivity {

    public List<QuizLevel> levels;
    public int currentLevel; // Tracks the current level

    public AdView adView; // Banner Ad Reference
    private static final int DEFAULT_LEVEL_INDEX = 0;

    /**
     * Only a result with this request code and RESULT_OK unlocks another level.
     */
    private static final int REQUEST_CODE_LEVEL = 1;

    private void configureLevels(){
        levels = HtmlFormatter.loadLevels();
    }

    /**
     * A stored index outside the level list falls back to level 0 so it can never index past the
     * list.
     */
    private void configureCurrentLevel(SharedPreferences sharedPreferences){
        currentLevel = sharedPreferences.getInt("current_level",0);
        // Validate currentLevel
        if (currentLevel < 0 || currentLevel >= levels.size()) {
            Toast.makeText(this, "Invalid current level. Resetting to level 0.", Toast.LENGTH_SHORT).show();
            currentLevel = DEFAULT_LEVEL_INDEX;
        }
    }

    public void populateLevelList(ListView levelsListView){
        List<String> levelNames = new ArrayList<>();

        for (int i = 0; i < levels.size(); i++) {
            // Indexes 0 through currentLevel are unlocked, and names are 1-based. For example,
            // currentLevel 2 unlocks "Level 1" to "Level 3".
            if (i <= currentLevel) {
                // Unlocked levels
                levelNames.add("Level " + (i + 1));
            } else {
                // Locked levels
                levelNames.add("Level " + (i + 1) + " (Locked)");
            }
        }
        // Create a custom adapter to display levels in a vertical list
        ArrayAdapter<String> adapter = new ArrayAdapter<>( this, R.layout.simple_list_item_1, R.id.level, levelNames);
        levelsListView.setAdapter(adapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_LEVEL && resultCode == RESULT_OK) {
            // Completing the highest unlocked level unlocks one more (replaying an earlier level
            // unlocks nothing), capped at the last index. With 5 levels, currentLevel 4 stays 4.
            currentLevel = Math.max(currentLevel, data.getIntExtra("level", currentLevel) + 1);
            if (currentLevel >= levels.size()) {
                currentLevel = levels.size() - 1;
            }

            SharedPreferences prefs = getSharedPreferences("QuizPrefs", MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            // Saved under the same file and key that configureCurrentLevel reads, so the next launch
            // keeps the new level unlocked.
            editor.putInt("current_level", currentLevel).apply();

            ListView levelsListView = findViewById(R.id.levelsListView);

            populateLevelList(levelsListView);
            Toast.makeText(this, "Level Completed! Next level unlocked.",
                    Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game);

        configureLevels();
        // With no levels there is nothing to list and no valid index, so the activity closes
        // before reading progress.
        if (levels.isEmpty()) {
            Toast.makeText(this, "No levels available. Please add levels.", Toast.LENGTH_SHORT).show();
            finish(); // End the activity if no levels are available
            return;
        }

        SharedPreferences prefs = getSharedPreferences("QuizPrefs", MODE_PRIVATE);
        configureCurrentLevel(prefs);

        ListView levelsListView = findViewById(R.id.levelsListView);
        OverScrollDecoratorHelper.setUpOverScroll(levelsListView);
        populateLevelList(levelsListView);

        levelsListView.setOnItemClickListener(new ItemClickRouter(this,1));

        // Change status bar color
        getWindow().setStatusBarColor(Color.parseColor("#000000")); // Set status bar color

        // Initialize Google AdMob
        MobileAds.initialize(this, new AdInitCallback(this));

        setTitle("Verse Puzzle Game");
    }
}
