/*
 * Shows the rosary text screen: it inflates the layout, adds over-scroll bounce to its scroll
 * view, sets the window title and gives each of four buttons its own click listener, each built
 * with this activity and a fixed number.
 */
package com.smart.cross6.rosary;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ScrollView;

import com.smart.cross6.R;

import androidx.appcompat.app.AppCompatActivity;

import rating.GloriousRateListener;
import app.bible.ui2.MenuClickListener;

import app.data.NavigationClickListener;

import feedback.SorrowfulRateListener;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

public class HolyRosaryTextMainActivity extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rosary_text);

        // Find all buttons

        Button joyfulButton = findViewById(R.id.rateAppGlorious);

        // The local variable names do not follow the view ids they read, so what each button does
        // is decided only by the listener attached to it below.
        Button sorrowfulButton = findViewById(R.id.rateAppSorrowfulMysteries);

        Button gloriousButton = findViewById(R.id.rateAppLuminousMysteries);



        Button luminousButton = findViewById(R.id.rateAppJoyfulMysteries);


        ScrollView scrollView = findViewById(R.id.holyRosary);

        OverScrollDecoratorHelper.setUpOverScroll(scrollView);

        setTitle("\ud83d\udcda Holy Rosary Text Prayers");

        // Set onClick listeners for all buttons

        joyfulButton.setOnClickListener(new GloriousRateListener(this, 3));
        sorrowfulButton.setOnClickListener(new SorrowfulRateListener(6, this));
        gloriousButton.setOnClickListener(new MenuClickListener(4, this));
        luminousButton.setOnClickListener(new NavigationClickListener(2, this));

    }
}
