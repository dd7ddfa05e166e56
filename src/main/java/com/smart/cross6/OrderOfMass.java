/*
 * Loads the order of Mass from a bundled HTML asset into a WebView and shows a progress bar before
 * the load starts. Page events go to a MassWebViewClient, which is given this activity. onCreate
 * checks that the WebView exists, so the later lifecycle overrides use webView without null
 * checks. Back uses WebView history first, the WebView's history travels in the saved bundle, and
 * the WebView is paused, resumed and destroyed with the activity.
 */
package com.smart.cross6;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import app.handlers.MassWebViewClient;

public class OrderOfMass extends AppCompatActivity {
    public WebView webView;
    /**
     * Found alongside the WebView in onCreate; nothing checks it for null.
     */
    public ProgressBar progressBar;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_of_mass);

        webView = findViewById(R.id.webview);
        progressBar = findViewById(R.id.progress_bar); // Reference to the ProgressBar

        // Failing here gives a clear message when the layout lacks the webview id. A missing
        // progress_bar has no such check and only fails when its visibility is set below.
        if (webView == null) {
            throw new NullPointerException("WebView is not found in the layout.");
        }

        // Configure WebView settings
        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);

        // Set a modern font
        webSettings.setStandardFontFamily("Roboto");

        // Additional WebView configurations
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setBuiltInZoomControls(false); // Disable zoom if not needed
        webView.setBackgroundResource(0); // Set transparent background

        // After this sequence the WebView holds no focus, can't take it and is not selected.
        webView.requestFocus();
        webView.clearFocus();
        webView.setFocusable(false);
        webView.setSelected(false);

        // Set the WebViewClient to handle page loading events
        webView.setWebViewClient(new MassWebViewClient(this));

        // Show the loading spinner while loading the page
        progressBar.setVisibility(WebView.VISIBLE);

        // Load the local HTML asset
        webView.loadUrl("file:///android_asset/order_mass.html");

        // Set up the support actionbar
        if (getSupportActionBar() != null) {
            // The title is set only when the theme supplies an action bar; otherwise the whole
            // block is skipped.
            getSupportActionBar().setTitle("📚 English Order Of Mass");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

            // Layout goback arrow
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.nav2);
        }
    }

    @Override
    public final void onBackPressed() {
        // Back goes to the previous page in the WebView, such as a link followed from the asset,
        // before it leaves the activity.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the WebView's back-forward list into the activity's bundle for restoreState below.
        webView.saveState(outState);
    }

    @Override
    public final void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        webView.restoreState(savedInstanceState);
    }

    @Override
    public final void onDestroy() {
        // Clean up resources and avoid memory leaks
        if (webView != null) {
            // The page is stopped by loading about:blank, the caches and history are emptied, and
            // then the view is destroyed.
            webView.loadUrl("about:blank");
            webView.clearCache(true);
            webView.clearHistory();
            webView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // webView is non-null here because onCreate throws when it is missing. The call pauses the
        // WebView's processing while the activity is in the background.
        webView.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        webView.onResume();
    }

}
