/*
 * Shows the four rosary mystery sets as a list with overscroll bounce. onCreate builds the titles
 * plus icon and color arrays and hands all three to a SettingItemAdapter. It then wires the rosary
 * button to a NavigationClickListener.
 */
package com.smart.cross6.rosary;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ListView;

import com.smart.cross6.R;

import app.data.NavigationClickListener;
import app.settings.SettingItemAdapter;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Arrays;
import java.util.List;

public class RosaryMainListActivty extends AppCompatActivity {

    public static final int defaultIndex = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_rosary_main_list_activty);

        ListView settingsListView = findViewById(R.id.settingsListView);
        // Adds a bounce effect when the list is dragged past its ends.
        OverScrollDecoratorHelper.setUpOverScroll(settingsListView);

        // Each title names the weekdays on which that set of mysteries is prayed.
        List<String> items = Arrays.asList
                ("JoyFul Mystery (Mon & Sat)",
                        "Sorrowful  (Tues & Fri)",
                        "Luminous  (Thursday Only)",
                        "Glorious (Wed & Sun)");

        setTitle("📚 Rosary Mysteries");

        // Every entry here is the same drawable resource.
        int[] iconResIds = {
                R.drawable.songs,
                R.drawable.songs,
                R.drawable.songs,
                R.drawable.songs,
                R.drawable.songs,
                R.drawable.songs,
                R.drawable.songs
        };

        String[] colorStrings = {
                "#FF0000",
                "#FF007B",
                "#FFD700",
                "#A020F0",

                "#1fb141",
                "#24A1DE",
                "#0075FF"
        };

        SettingItemAdapter adapter = new SettingItemAdapter(this, items, iconResIds, colorStrings);
        settingsListView.setAdapter(adapter);

        // Handle the rosary button click
        Button exitButton = findViewById(R.id.textRosary);
        // The button's behavior comes from NavigationClickListener, given the fixed value 3 and
        // this activity.
        exitButton.setOnClickListener(new NavigationClickListener(3, this));
    }


}
