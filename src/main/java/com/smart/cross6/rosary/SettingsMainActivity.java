/*
 * Shows the app's settings as a scrolling list of eight entries, such as contact, sharing, rating
 * and social links. onCreate builds the titles with icon and color arrays and hands them to a
 * SettingsAdapter. It then starts the Google Mobile Ads SDK with a callback that ignores its
 * status, and onDestroy releases the AdView if one is held.
 */
package com.smart.cross6.rosary;

import android.os.Bundle;
import android.widget.ListView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.smart.cross6.R;

import app.settings.SettingsAdapter;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Arrays;
import java.util.List;

public class SettingsMainActivity extends AppCompatActivity {

    public static final int defaultIndex = 0;

    public AdView adView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_settings_main);

        ListView settingsListView = findViewById(R.id.settingsListView);
        // Adds bounce overscroll to the list.
        OverScrollDecoratorHelper.setUpOverScroll(settingsListView);

        List<String> items = Arrays.asList
                ("Contact us",
                        "Invite Friends",
                        "Send Feedback",
                        "Rate App",
                        "Privacy Policy",
                        "WhatsApp Developer",
                        "Telegram",
                        "Facebook");

        setTitle("Settings");

        // Eight entries each, the same count as the titles; every icon is the same drawable.
        int[] iconResIds = {
                R.drawable.songs,
                R.drawable.songs,
                R.drawable.songs,
                R.drawable.songs,
                R.drawable.songs,
                R.drawable.songs,
                R.drawable.songs,
                R.drawable.songs
        };

        String[] colorStrings = {
                "#0075FF",
                "#FF0000",
                "#ffc0c7",
                "#FFD700",

                "#A020F0",
                "#1fb141",
                "#24A1DE",
                "#0075FF"
        };

        SettingsAdapter adapter = new SettingsAdapter(this, items, iconResIds, colorStrings);
        settingsListView.setAdapter(adapter);

        // Initialize the Mobile Ads SDK
        MobileAds.initialize(this, initializationStatus -> {
        });
    }


    @Override
    public final void onDestroy() {
        // adView is only destroyed when set, releasing its resources before super.onDestroy.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }


}
