/*
 * Shows the joyful mysteries text in a WebView with JavaScript enabled and a custom back arrow.
 * onCreate configures the view and runs a q1_2 runnable built with this activity; the WebView's
 * history is saved and restored when the activity is recreated, and onDestroy blanks and destroys
 * it.
 */
package com.smart.cross6.rosary;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.widget.q1_2;

import com.smart.cross6.R;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Objects;

public class JoyfulActivityText extends AppCompatActivity {

    public WebView webView;

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz);

        // Initialize WebView
        webView = findViewById(R.id.webView);

        // Configure WebView settings
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setStandardFontFamily("Roboto");

        // Configure View settings
        webView.setBackgroundResource(0);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setBuiltInZoomControls(false);
        // Focus is requested and then cleared, and the view is made unfocusable, so the WebView
        // does not hold focus when the screen opens.
        webView.requestFocus();
        webView.clearFocus();
        webView.setFocusable(false);
        webView.setSelected(false);
        webView.callOnClick();


        // runOnUiThread runs this at once because onCreate is already on the UI thread, so it
        // finishes before the title is set.
        runOnUiThread(new q1_2(6, this));

        // Set activity title
        Objects.requireNonNull(getSupportActionBar()).setTitle("\ud83d\udcda Joyful Mysteries");

        // Show the home/back arrow with its custom icon
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.nav2);
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public final void onDestroy() {
        if (webView != null) {
            // The page is blanked and the cache, disk files included, is cleared before destroy,
            // all ahead of super.onDestroy.
            webView.loadUrl("about:blank"); // Clear WebView content
            webView.clearCache(true);
            webView.clearHistory();
            webView.destroy(); // Free resources
        }
        super.onDestroy();
    }

    @Override
    public final void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Runs after onCreate, so webView has already been found; restores the history saved
        // below.
        webView.restoreState(savedInstanceState);
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the WebView's back and forward history in the same bundle.
        webView.saveState(outState);
    }
}
