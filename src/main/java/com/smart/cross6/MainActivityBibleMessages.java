package com.smart.cross6;

import android.annotation.SuppressLint;
import android.os.Bundle;

import g.f_2;

import java.util.Objects;

/**
 * Only sets the layout and action bar. Back and destroy just defer to the superclass.
 */
public class MainActivityBibleMessages extends f_2 {

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set the layout for the activity
        setContentView(R.layout.activity_main_bible_messages);

        // requireNonNull throws if N() returns null, so the later bare N() calls can assume it is
        // present.
        Objects.requireNonNull(N()).v("Good News Bible");
        Objects.requireNonNull(N()).o(true);

        //Layout goback arrow
        N().t(true);
        N().r(R.drawable.nav2);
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
