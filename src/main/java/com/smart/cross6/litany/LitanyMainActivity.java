/*
 * Shows litany prayers in a WebView that fills the screen, with JavaScript on, zoom controls off
 * and no background drawable, and sets an action bar title and up arrow. The WebView's
 * back/forward state is written into the instance-state Bundle in onSaveInstanceState and read
 * back in onRestoreInstanceState, so it survives a recreation such as a rotation. onDestroy
 * empties and destroys the WebView so its page, cache and history go with the activity.
 */
package com.smart.cross6.litany;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.widget.x1_2;

import com.smart.cross6.R;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Objects;

public class LitanyMainActivity extends AppCompatActivity {
    public WebView webView;


    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz);

        // Initialize views
        webView = findViewById(R.id.webView);

        // Configure WebView
        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setStandardFontFamily("Roboto");

        webView.setBackgroundResource(0);

        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setBuiltInZoomControls(false);

        // Force focus and clear any existing selection
        webView.requestFocus();
        // After requestFocus, these calls leave the WebView without focus and unable to take it
        // again, and setSelected(false) drops any selected state.
        webView.clearFocus();
        webView.setFocusable(false);
        webView.setSelected(false);

        webView.callOnClick();

        runOnUiThread(new x1_2(4, this));

        // requireNonNull throws NullPointerException if the activity has no action bar, so the
        // unchecked getSupportActionBar() calls below run only once one exists.
        Objects.requireNonNull(getSupportActionBar()).setTitle("📚 Litany Prayers");
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.nav2);
    }




    @Override
    public final void onBackPressed() {
        // Handle back button press
        super.onBackPressed();
    }

    @Override
    public final void onDestroy() {
        if (webView != null) {
            // Loading about:blank first replaces the current page before its cache and history are
            // cleared and the view is destroyed; the null check skips cleanup when no WebView was
            // assigned.
            webView.loadUrl("about:blank");
            webView.clearCache(true);
            webView.clearHistory();
            webView.destroy();
        }
        super.onDestroy();
    }

    // Handle orientation changes
    @Override
    public final void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        webView.restoreState(savedInstanceState);
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        webView.saveState(outState);
    }
}
