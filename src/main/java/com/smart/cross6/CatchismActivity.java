/*
 * Shows a bundled HTML page in a web view that keeps link navigation inside the view and reports
 * failed page loads with a toast. onCreate fails fast if the layout lacks the web view, then sets
 * up the action bar, the settings and overscroll. Back presses walk the web view's history before
 * leaving. Pause and resume are passed on to the web view, and onDestroy destroys it and drops the
 * reference.
 */
package com.smart.cross6;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

import androidx.appcompat.app.AppCompatActivity;

public class CatchismActivity extends AppCompatActivity {

    public WebView webView;

    /**
     * The annotation applies to onCreate, where JavaScript is turned on.
     */
    @SuppressLint("SetJavaScriptEnabled")


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_catchism);

        webView = findViewById(R.id.webview);

        // Check if the WebView instance is properly initialized before using it
        if (webView == null) {
            throw new NullPointerException("WebView is not found in the layout.");

        }

        if (getSupportActionBar() != null) {
            ActionBar actionBar = getSupportActionBar();
            actionBar.setTitle("\uD83D\uDCDA Catechism");
           actionBar.setDisplayHomeAsUpEnabled(true);
           getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.nav);
        }

        // Configure WebView settings
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(true);
        // A WebView holds one client at a time, so this client and the next are each replaced; the
        // anonymous client set last is the one in effect.
        webView.setWebViewClient(new WebViewClient());

        // Load the local file into the WebView
        webView.loadUrl("file:///android_asset/cats.html");

        webView.requestFocus();

        ScrollView scrollView = findViewById(R.id.scrollView);
        OverScrollDecoratorHelper.setUpOverScroll(scrollView);
        // Set a WebViewClient to handle URL loading
        webView.setWebViewClient(new UrlLoadingWebViewClient());


        // Set a WebViewClient to handle any errors
        webView.setWebViewClient(new UrlLoadingWebViewClient() {
            // The subclass keeps the parent's in-view link loading and only adds the error toast.
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Handle error of the page itself, not of one of its images or scripts
                if (request.isForMainFrame()) {
                    Toast.makeText(CatchismActivity.this, "Failed to load page", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the back/forward list so a recreated activity can restore the page history.
        webView.saveState(outState);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        webView.restoreState(savedInstanceState);

    }

    @Override
    public void onBackPressed() {
        // Back first steps back in page history; the activity closes only when no history is left.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (webView != null) {
            // Asks the web view to pause what work it can while the activity is paused.
            webView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (webView != null) {
            webView.onResume();
        }
    }

    @Override
    public void onDestroy() {
        if (webView != null) {
            webView.loadUrl("about:blank");
            webView.clearHistory();
            webView.removeAllViews();
            webView.destroy();
            // Dropping the reference lets the null checks skip a destroyed view.
            webView = null;
        }
        super.onDestroy();
    }
}
