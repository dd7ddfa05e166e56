/*
 * Shows one chapter whose URL and title arrive as extras on the launching intent, in a WebView
 * under a marquee title and a toolbar used as the action bar. Every lookup of an extra or a view
 * is null-checked and logged, so a missing extra or view leaves placeholder text instead of a
 * crash. Back steps through WebView history while a WebView exists, and onDestroy destroys it.
 */
package com.smart.cross6;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import androidx.appcompat.app.AppCompatActivity;

import app.handlers.ReaderWebViewClient;

public class PrayerFaithfulReader extends AppCompatActivity {

    /**
     * Declared here; nothing in this class reads it.
     */
    public static final int DEFAULT_STATE = 0;
    public WebView webView; // Declare WebView as an instance variable

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.prayersify);

        // Check if the intent is null
        if (getIntent() != null) {
            // Either extra may be absent. getStringExtra then returns null, and both values are
            // checked for that below.
            String url = getIntent().getStringExtra("wholeBook");
            String chapterTitle = getIntent().getStringExtra("chapter");

            // Show the chapter title
            TextView titleView = findViewById(R.id.txtTitle);
            if (titleView != null) {
                // A missing or empty chapter extra shows "Unknown Chapter"; any other value is
                // shown as given.
                titleView.setText(chapterTitle != null && !chapterTitle.isEmpty() ? chapterTitle : "Unknown Chapter");
                // Selecting the TextView is what lets a marquee-ellipsized label scroll.
                titleView.setSelected(true); // Ensure marquee-like scrolling
            } else {
                Log.e("PrayerFaithfulReader", "TextView is null. Cannot set title.");
            }

            // Initialize WebView
            webView = findViewById(R.id.howToRead);
            if (webView != null) {
                webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);

                WebSettings webSettings = webView.getSettings();
                webSettings.setJavaScriptEnabled(true);
                webSettings.setStandardFontFamily("Times New Roman");
                // Sets the default font size to 10, well below WebView's default of 16, so the
                // text renders small unless the page sets its own sizes.
                webSettings.setDefaultFontSize(10); // Default font size for WebView content
                webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
                webSettings.setBuiltInZoomControls(false);
                webView.setBackgroundResource(0); // Transparent background

                // Page events go to a ReaderWebViewClient that is given this activity.
                webView.setWebViewClient(new ReaderWebViewClient(this)); // Use the client

                webView.requestFocus();
            }

            // Load the URL if valid
            if (url != null && !url.isEmpty()) {
                // If the WebView id is missing, the URL is ignored and the title keeps the chapter
                // name.
                if (webView != null) {
                    webView.loadUrl(url);
                }
            } else {
                // This looks up the same txtTitle view, so "No content available" replaces the
                // chapter title set above.
                TextView contentTitleView = findViewById(R.id.txtTitle);
                if (contentTitleView != null) {
                    contentTitleView.setText("No content available");
                }
            }
        } else {
            // On this path webView stays null, which is why onBackPressed and onDestroy check it.
            Log.e("PrayerFaithfulReader", "Intent is null, cannot retrieve data.");
            TextView titleView = findViewById(R.id.txtTitle);
            if (titleView != null) {
                titleView.setText("Error: No data received");
            }
        }

        // Set up the toolbar
        var toolbar = findViewById(R.id.toolbar); // Use var for local type inference
        if (toolbar != null) {
            // The cast expects an androidx Toolbar; a view of any other type throws
            // ClassCastException here.
            setSupportActionBar((Toolbar) toolbar); // Cast the toolbar to its expected type
            // The title is set after setSupportActionBar so that it appears on the toolbar.
            setTitle("Prayer Of The Faithful"); // Set the title for the toolbar
        } else {
            Log.e("PrayerFaithfulReader", "Toolbar is null. Cannot set support action bar.");
        }
    }

    // Handle back button press
    @Override
    public final void onBackPressed() {
        // webView is null when the intent branch was skipped or the id was missing. In that case
        // back simply leaves the activity.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onDestroy() {
        if (webView != null) {
            // Child views are removed before destroy so that none stays attached to the destroyed
            // WebView.
            webView.removeAllViews();
            webView.destroy();
        }
        super.onDestroy();
    }
}
