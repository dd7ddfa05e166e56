/*
 * Shows a quiz inside a WebView with JavaScript enabled and hands a q1_2 task, built with this
 * activity, to the UI thread. The WebView's state is saved and restored across recreation, and in
 * onDestroy the view is blanked, cleared and destroyed.
 */
package com.smart.cross6.fiftyquestions;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.widget.q1_2;

import com.smart.cross6.R;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Objects;

public class QuizMainActivityJavascript extends AppCompatActivity {

    public WebView webView;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz);

        webView = findViewById(R.id.webView);
        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);

        WebSettings webSettings = webView.getSettings();
        // This is the setting the SuppressLint annotation on onCreate acknowledges.
        webSettings.setJavaScriptEnabled(true);

        webSettings.setStandardFontFamily("Roboto");

        webView.setBackgroundResource(0);

        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.requestFocus();

        webView.clearFocus();
        webView.setFocusable(false);

        webView.setSelected(false);
        webView.callOnClick();

        // Built with this activity and run through runOnUiThread, so it executes on the main
        // thread after the WebView settings above are applied.
        runOnUiThread(new q1_2(5,this));

        // requireNonNull throws if the theme supplies no action bar, so the calls below can use
        // getSupportActionBar without a null check.
        Objects.requireNonNull(getSupportActionBar()).setTitle("\ud83d\udcda  Bible Quiz");
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.nav2);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Pairs with saveState in onSaveInstanceState, so the WebView's pages come back when the
        // activity is recreated.
        webView.restoreState(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        webView.saveState(outState);
    }



    @Override
    public void onDestroy() {
        // The check is needed because webView is assigned only in onCreate.
        if (webView != null) {
            // The page is replaced with a blank one before the cache and history are cleared and
            // the view is destroyed.
            webView.loadUrl("about:blank");
            webView.clearCache(true);
            webView.clearHistory();
            webView.destroy();
        }
        super.onDestroy();
    }
}
