/*
 * Shows the reference_topics array as a simple list; the tapped row's position becomes the "topic"
 * extra of the detail screen.
 */
package com.smart.cross6.reference;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.smart.cross6.R;

/**
 * Lists the Bible topics. A tap opens BiblicalActivityDetail with the topic's position.
 */
public class BiblicalReferenceActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses another screen's layout only for its listView.
        setContentView(R.layout.activity_prayers_of_the_faithful);
        setTitle("Bible References By Topic");

        ListView listView = findViewById(R.id.listView);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, getResources().getStringArray(R.array.reference_topics)));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(this, BiblicalActivityDetail.class);
            // The position indexes both arrays in BiblicalActivityDetail, so both arrays must keep
            // the topics' order.
            intent.putExtra("topic", position);
            startActivity(intent);
        });
    }
}
