/*
 * Builds the novena list from the first 30 rows of a8.TextCleaner.novenaData, turning each row
 * into a PrayerItem of title and detail. The items are shown through a PrayerListAdapter in a
 * RecyclerView that over-scrolls vertically. If the layout has no recyclerView, the activity
 * finishes at once.
 */
package com.smart.cross6.novena;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.smart.cross6.R;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

public class NovenaMainActivity extends AppCompatActivity {

    public RecyclerView recyclerView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_novena_main);

        setTitle("Novena Prayers");

        // Ensure 'recyclerView' is initialized
        recyclerView = findViewById(R.id.recyclerView);
        if (recyclerView == null) {
            // Handle the error: View not found
            finish();
            return;
        }

        // Set LayoutManager
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        
        OverScrollDecoratorHelper.setUpOverScroll(recyclerView, OverScrollDecoratorHelper.ORIENTATION_VERTICAL);

        // Build the list from the novena title/detail pairs
        ArrayList<prayers.PrayerItem> prayerDataList = new ArrayList<>();
        String[][] data = a8.TextCleaner.novenaData;
        
        // The bound is fixed at 30, so novenaData needs at least 30 rows or the loop throws
        // ArrayIndexOutOfBoundsException. A null row or one with fewer than two entries, such as
        // {"x"}, is skipped, and entries past index 1 are ignored.
        for (int i = 0; i < 30; i++) {
            if (data[i] != null && data[i].length >= 2) {
                prayerDataList.add(new prayers.PrayerItem(data[i][0], data[i][1]));
            }
        }

        // Set the adapter
        prayers.PrayerListAdapter adapter = new prayers.PrayerListAdapter(this, prayerDataList);
        recyclerView.setAdapter(adapter);
    }
}
