/*
 * Shows morning prayers in a WebView placed inside an overscroll-decorated ScrollView, with an
 * action bar whose up arrow uses a custom icon. onCreate configures the WebView and posts a
 * content task to the view's queue, so the task runs after onCreate returns. Back steps through
 * WebView history before leaving. The WebView's state travels in the activity's saved bundle, and
 * onDestroy blanks, clears and destroys the view.
 */
package com.smart.cross6;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ScrollView;

import androidx.appcompat.app.AppCompatActivity;

public class MorningActivity extends AppCompatActivity {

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
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setBuiltInZoomControls(false); // Disable zoom if not needed

        howToReadView.setBackgroundResource(0); // Set a transparent background

        // After this sequence the WebView holds no focus and can't take it, and it is not
        // selected.
        howToReadView.requestFocus();
        howToReadView.clearFocus();
        howToReadView.setFocusable(false);
        howToReadView.setSelected(false);

        // Deferred content load for the WebView
        howToReadView.post(new com.google.android.material.timepicker.d_2(this, 1));

        ScrollView scrollView = findViewById(R.id.scrollView);
        // The overscroll effect is applied to the enclosing ScrollView, not to the WebView.
        me.everything.android.ui.overscroll.OverScrollDecoratorHelper.setUpOverScroll(scrollView);

        // Set up the toolbar (support actionbar)
        if (getSupportActionBar() != null) {
            // These calls sit inside the null check, so a theme without an action bar skips the
            // title and up-arrow setup instead of throwing.
            getSupportActionBar().setTitle("Morning Prayers");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

            // Enable the back button and set the icon
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.nav2); // Custom back button icon
        }
    }

    @Override
    public final void onBackPressed() {
        // Back walks the WebView's own history first. The activity's default back behaviour runs
        // only when there is no earlier page.
        if (howToReadView.canGoBack()) {
            howToReadView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The WebView's history is saved in the same bundle as the activity state, so restoreState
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
            // Loading about:blank first stops the current page. The cache, including disk files
            // because of the true argument, and the history are then cleared before the view is
            // destroyed.
            howToReadView.loadUrl("about:blank");
            howToReadView.clearCache(true);
            howToReadView.clearHistory();
            howToReadView.destroy();
        }
        super.onDestroy();
    }
}
