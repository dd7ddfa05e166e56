package com.smart.cross6;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Objects;

/**
 * Only sets the layout and action bar. Back and destroy just defer to the superclass.
 */
public class MainActivityBibleMessages extends AppCompatActivity {

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set the layout for the activity
        setContentView(R.layout.activity_main_bible_messages);

        // requireNonNull throws if getSupportActionBar() returns null, so the later bare getSupportActionBar() calls can assume it is
        // present.
        Objects.requireNonNull(getSupportActionBar()).setTitle("Good News Bible");
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        //Layout goback arrow
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.nav2);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onBackPressed() {
        // Ensure the default back button functionality works as expected
        super.onBackPressed();
    }
}
