/*
 * Shows a scrolling list of five named ways to pray the Stations of the Cross, and hands item taps
 * to a StationListItemClickListener built with this activity. The titles are wrapped in TitleItem
 * objects and drawn by StationsAdapter. The ListView gets an over-scroll bounce effect, and Mobile
 * Ads is started last.
 */
package com.smart.cross6.cross;

import android.os.Bundle;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;

import app.data.ActivityCallback;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.smart.cross6.R;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import stations.StationListItemClickListener;
import stations.StationsAdapter;
import stations.TitleItem;

public class StationListActivity extends AppCompatActivity {

    public AdView adView;
    public static final int INITIAL_VALUE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_station_list);

        setTitle("\uD83D\uDCDA Stations Of Cross");

        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));


        ArrayList<TitleItem> titleItems = new ArrayList<>();
        // The numbers are part of the display text only; list positions still run from 0 to 4 in
        // the order added.
        titleItems.add(new TitleItem("1. St Alphonsus Ligouri"));
        titleItems.add(new TitleItem("2. Traditional Method"));

        titleItems.add(new TitleItem("3. St Josemaria Escrivia"));
        titleItems.add( new TitleItem("4. St Francis Of Assisi"));

        titleItems.add(new TitleItem("5. Audio Way Of The Cross"));

        ListView stationListView = findViewById(R.id.stationListView);

        // Apply the helper to the newly loaded ListView
        OverScrollDecoratorHelper.setUpOverScroll(stationListView);

        StationsAdapter stationsAdapter = new StationsAdapter(this, titleItems);
        stationListView.setAdapter(stationsAdapter);


        stationListView.setOnItemClickListener(new StationListItemClickListener(this));

        // ActivityCallback is the listener MobileAds calls when initialization completes.
        MobileAds.initialize(this, new ActivityCallback(this, 1));
    }

    @Override
    public final void onDestroy() {
        // destroy is called only when an AdView has been set.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

}
