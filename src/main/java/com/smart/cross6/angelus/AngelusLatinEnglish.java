package com.smart.cross6.angelus;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.smart.cross6.R;

import galnonia.GalnoniaPagerAdapter;

/**
 * The Angelus in English and Latin, one tab each, with its audio on each page.
 */
public class AngelusLatinEnglish extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_angelus_latin_english);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        setTitle("The Angelus");
        ViewPager viewPager = findViewById(R.id.viewPager);
        // Builds the Angelus screen from a toolbar, a ViewPager fed by GalnoniaPagerAdapter and a
        // TabLayout linked to that pager, so each adapter page becomes a tab. The adapter gets the
        // support fragment manager, so its pages are managed by this activity. The tab labels come
        // from the adapter's page titles once the TabLayout is linked.
        viewPager.setAdapter(new GalnoniaPagerAdapter(this, getSupportFragmentManager()));
        ((TabLayout) findViewById(R.id.tabs)).setupWithViewPager(viewPager);
    }
}
