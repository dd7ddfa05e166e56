/*
 * Displays the bundled orderlatin.html asset in a JavaScript-enabled WebView, with a titled action
 * bar and an up arrow. The webView field links the lifecycle callbacks: onCreate configures it and
 * posts the load, back steps through its history first, save and restore carry that history across
 * recreation, and onDestroy blanks, clears and destroys it.
 */
package com.smart.cross6;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.NonNull;


import androidx.appcompat.app.AppCompatActivity;

public class LatinOrderOfMassActivity extends AppCompatActivity {

    public WebView webView;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Shares the order-of-mass layout, so it depends on R.id.webview existing there.
        setContentView(R.layout.activity_order_of_mass);
        webView = findViewById(R.id.webview);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setStandardFontFamily("Roboto");
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        webSettings.setBuiltInZoomControls(false);

        // A resource ID of 0 removes any background drawable from the WebView.
        webView.setBackgroundResource(0);

       webView.requestFocus();

        webView.clearFocus();
        // After the focus request is cleared, the view is left unfocused and not focusable.
        webView.setFocusable(false);
        webView.setSelected(false);
        // post() queues the page load on the main thread to run after onCreate returns, not during
        // it.
        webView.post(() -> ((LatinOrderOfMassActivity) this).webView.loadUrl("file:///android_asset/orderlatin.html"));


        if (getSupportActionBar() != null) {
            String temp = " Latin Order Of Mass";

            // The title is the escaped prefix followed by temp, which starts with a space to
            // separate the two.
            getSupportActionBar().setTitle("\uD83D\uDCDA"+temp);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.nav2);

        }


    }

    @Override
    public final void onBackPressed() {
        // Back moves through page history first and only leaves the activity when there is no
        // earlier page.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }





    @Override
    public final void onDestroy() {
        if (webView != null) {
            // The page is blanked and the cache, history and view are then torn down in that
            // order. destroy() comes last because the WebView cannot be used after it.
            webView.loadUrl("about:blank");
            webView.clearCache(true);
            webView.clearHistory();
            webView.destroy();
        }
        super.onDestroy();
    }
    @Override
    public final void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Writes the WebView's back and forward history into the same bundle the activity saves.
        webView.saveState(outState);
    }
    @Override
    public final void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Reads that history back from the bundle into the WebView created by the new onCreate.
        webView.restoreState(savedInstanceState);
    }

}
