/*
 * Sets up a WebView for the Bible plan screen and runs a task, given this activity, on the UI
 * thread from onCreate. The action bar is required to exist. Back always leaves the activity
 * without consulting WebView history, while the history is still saved and restored with the
 * activity bundle. onDestroy blanks, clears and destroys the WebView.
 */
package com.smart.cross6;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.emoji2.text.n_2;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Objects;

public class PlanActivity extends AppCompatActivity {
    public WebView webView;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz);

        // There is no null check, so a layout without this id throws on the next line.
        webView = findViewById(R.id.webView);
        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        WebSettings webSettings = webView.getSettings();

        webSettings.setJavaScriptEnabled(true);

        // Modern font setup
        webSettings.setStandardFontFamily("Roboto");
        webView.setBackgroundResource(0); // Set a transparent background

        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setBuiltInZoomControls(false); // Disable zoom if not needed

        // After this sequence the WebView holds no focus, can't take it and is not selected.
        // callOnClick then fires any click listener already set on the view.
        webView.requestFocus();
        webView.clearFocus();
        webView.setFocusable(false);
        webView.setSelected(false);

        webView.callOnClick();

        // Called from onCreate on the UI thread, runOnUiThread runs the task at once, before the
        // action bar setup below.
        runOnUiThread(new n_2(1, this));

        // requireNonNull throws when the theme has no action bar, so the bare getSupportActionBar
        // calls that follow assume one exists.
        Objects.requireNonNull(getSupportActionBar()).setTitle("📚  Bible Plan");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        //Layout goback arrow
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.nav2);
    }

    @Override
    public final void onBackPressed() {
        // Back leaves the activity directly; pages visited inside the WebView are not stepped back
        // through.
        super.onBackPressed();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The WebView's history is still saved, so restoreState below can rebuild it after the
        // activity is recreated.
        webView.saveState(outState);
    }

    @Override
    public final void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        webView.restoreState(savedInstanceState);
    }

    @Override
    public final void onDestroy() {
        // Clean up resources
        if (webView != null) {
            // The page is stopped by loading about:blank before the caches and history are cleared
            // and the view is destroyed.
            webView.loadUrl("about:blank");
            webView.clearCache(true);
            webView.clearHistory();
            webView.destroy();
        }
        super.onDestroy();
    }
}
