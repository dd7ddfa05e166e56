/*
 * Shows one novena. The title and HTML detail come from the "title" and "detail" Intent extras,
 * with fallback text when either is missing or empty. It also starts loading an interstitial ad
 * with the admob_interstitial_id unit and an a8.AdLoadCallback built from this activity, and gives
 * the back button a BackButtonListener.
 */
package com.smart.cross6.novena;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.smart.cross6.R;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

import androidx.appcompat.app.AppCompatActivity;

import z6.BackButtonListener;

public class NovenaDetailActivity extends AppCompatActivity {

    public InterstitialAd interstitialAd;




    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_novena_detail);

        TextView titleTextView = findViewById(R.id.titleTextView);
        TextView detailTextView = findViewById(R.id.detailTextView);
        Button button = findViewById(R.id.buttonBack);

        ScrollView scrollView = findViewById(R.id.novenaScrollView);
        OverScrollDecoratorHelper.setUpOverScroll(scrollView);

        setTitle("📚 Novena Prayers");

        // Get data from the intent safely
        Intent intent = getIntent();
        String title = intent != null ? intent.getStringExtra("title") : null;
        String detail = intent != null ? intent.getStringExtra("detail") : null;

        // Check for null or empty strings before setting text
        if (title != null && !title.isEmpty()) {
            titleTextView.setText(title);
        } else {
            titleTextView.setText("Unknown Title"); // Fallback
        }

        if (detail != null && !detail.isEmpty()) {
            // Html.fromHtml turns the markup into styled text, so detail is read as HTML; plain
            // text still shows, but its line breaks collapse into spaces.
            detailTextView.setText(android.text.Html.fromHtml(detail));
        } else {
            detailTextView.setText("No details available"); // Fallback
        }

        // Load interstitial ad
        String adUnitId = getString(R.string.admob_interstitial_id);
        AdRequest adRequest = new AdRequest.Builder().build();
        // The load is asynchronous: its result arrives later through the callback, after onCreate
        // has returned.
        InterstitialAd.load(this, adUnitId, adRequest, new a8.AdLoadCallback(this));

        button.setOnClickListener(new BackButtonListener(3, this));
    }


}
