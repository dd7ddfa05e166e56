/*
 * Shows night prayers in a WebView inside an overscroll-decorated ScrollView. onCreate configures
 * the WebView and posts a NightPageLoader to the view, so loading starts after onCreate returns.
 * Back steps through WebView history before leaving. The WebView's history is saved with and
 * restored from the activity bundle, and onDestroy blanks, clears and destroys the view.
 */
package com.smart.cross6;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ScrollView;

import androidx.appcompat.app.AppCompatActivity;

import app.handlers.NightPageLoader;

import java.util.Objects;

public class NightActivity extends AppCompatActivity {

    public WebView howToReadView;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_night);

        howToReadView = findViewById(R.id.howToRead);
        howToReadView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        WebSettings webSettings = howToReadView.getSettings();
        webSettings.setJavaScriptEnabled(true);

        // Modern font setup
        webSettings.setStandardFontFamily("Roboto");
        // Removing the background resource lets whatever is behind the WebView show through.
        howToReadView.setBackgroundResource(0); // Set a transparent background

        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setBuiltInZoomControls(false); // Disable zoom if not needed

        // Focus is requested and left in place; the view stays focusable here.
        howToReadView.requestFocus();

        // post queues the loader on the UI thread, so it runs after this method and the action bar
        // setup below have finished. The loader is given this activity.
        howToReadView.post(new NightPageLoader(this));

        ScrollView scrollView = findViewById(R.id.scrollView);
        me.everything.android.ui.overscroll.OverScrollDecoratorHelper.setUpOverScroll(scrollView);

        // Optimized setup for the support actionbar
        Objects.requireNonNull(getSupportActionBar()).setTitle("Night Prayers");
        // requireNonNull on the line above throws when the theme provides no action bar, so these
        // bare getSupportActionBar calls assume it is present.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Layout goback arrow
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.nav2);
    }

    @Override
    public final void onBackPressed() {
        // Back returns to the previous WebView page when there is one; otherwise it leaves the
        // activity.
        if (howToReadView.canGoBack()) {
            howToReadView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the WebView's back-forward list in the activity's bundle so that restoreState
        // below can rebuild it after the activity is recreated.
        howToReadView.saveState(outState);
    }

    @Override
    public final void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        howToReadView.restoreState(savedInstanceState);
    }

    @Override
    public final void onDestroy() {
        // Clean up resources
        if (howToReadView != null) {
            // The page is stopped by loading about:blank before the cache and history are cleared
            // and the view is destroyed.
            howToReadView.loadUrl("about:blank");
            howToReadView.clearCache(true);
            howToReadView.clearHistory();
            howToReadView.destroy();
        }
        super.onDestroy();
    }
}
