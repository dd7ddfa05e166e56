/*
 * Builds its list in code, with no layout file. The list's titles come from column 0 of READINGS,
 * and a tap opens a dialog with the same row's column 1. Position therefore links a list row to
 * its READINGS entry.
 */
package com.smart.cross6.vigil;

import android.app.AlertDialog;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The Easter Vigil Mass readings: a list of the readings; a tap shows the reading's opening words.
 */
public class ReadingListActivity extends AppCompatActivity {
    /**
     * Each row is {title, excerpt}; row order is the order on screen, and every row needs both
     * entries because the click handler reads index 1.
     */
    public static final String[][] READINGS = {
            {"First Reading: Genesis 1:1-2:2", "In the beginning, when God created the heavens and the earth, the earth was a formless wasteland... God looked at everything he had made, and he found it very good."},
            {"Second Reading: Genesis 22:1-18", "God put Abraham to the test... I will bless you abundantly, because you obeyed my command."},
            {"Third Reading: Exodus 14:15-15:1", "The Lord said to Moses, Why are you crying out to me? Tell the Israelites to go forward."},
            {"Fourth Reading: Isaiah 54:5-14", "The One who has become your husband is your Maker; his name is the Lord of hosts."},
            {"Fifth Reading: Isaiah 55:1-11", "All you who are thirsty, come to the water! Seek the Lord while he may be found."},
            {"Sixth Reading: Baruch 3:9-15, 32-4:4", "Hear, O Israel, the commandments of life: listen, and know prudence!"},
            {"Seventh Reading: Ezekiel 36:16-28", "I will give you a new heart and place a new spirit within you."},
            {"Epistle: Romans 6:3-11", "Are you unaware that we who were baptized into Christ Jesus were baptized into his death?"},
            {"Gospel: Matthew 28:1-10", "Do not be afraid! I know that you are seeking Jesus the crucified. He is not here, for he has been raised just as he said."}
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The ListView itself is the content view, so no layout resource or view lookup is needed.
        ListView listView = new ListView(this);
        setContentView(listView);
        setTitle("Easter Vigil Readings");
        // Copies only the titles, because ArrayAdapter shows one string per row; for example,
        // READINGS[0][0] becomes row 0.
        String[] titles = new String[READINGS.length];
        for (int i = 0; i < READINGS.length; i++) {
            titles[i] = READINGS[i][0];
        }
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, titles));
        // The tapped position indexes READINGS directly; the OK button has no listener, so it only
        // dismisses the dialog.
        listView.setOnItemClickListener((parent, view, position, id) -> new AlertDialog.Builder(this)
                .setTitle(READINGS[position][0])
                .setMessage(READINGS[position][1])
                .setPositiveButton("OK", null)
                .show());
    }
}
