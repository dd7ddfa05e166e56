/*
 * Sets up a screen around a WebView with JavaScript and file access enabled and a toolbar with an
 * up arrow, then tears the WebView down when the screen closes. onCreate configures the WebView
 * before posting l_2 to the UI thread. The WebView's state is saved to and restored from the
 * activity Bundle, and onDestroy blanks, clears and destroys it.
 */
package com.smart.cross6.readings;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.activity.l_2;

import com.smart.cross6.R;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Objects;

public class ReadingJavaScript extends AppCompatActivity {

    public WebView webView;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain R.id.webView, or the next line throws a NullPointerException.
        setContentView(R.layout.activity_quiz);

        //--WebView---
        webView = (WebView) findViewById(R.id.webView);
        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setStandardFontFamily("Roboto");

        // Resource id 0 removes the view's background drawable.
        webView.setBackgroundResource(0);
        settings.setAllowUniversalAccessFromFileURLs(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAllowFileAccessFromFileURLs(true);
        settings.setAllowFileAccess(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setBuiltInZoomControls(false);

        WebViewClient webViewClient = new WebViewClient();
        webView.setWebViewClient(webViewClient);
        // LOAD_NO_CACHE makes each page load skip the WebView cache.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.requestFocus();
        webView.clearFocus();
        webView.setFocusable(false);
        webView.setSelected(false);
        webView.callOnClick();

        runOnUiThread(new l_2(4, this));

        //--Toolbar
        Objects.requireNonNull(getSupportActionBar()).setTitle("\uD83D\uDCDA Daily Reading");
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.nav2);

        //------Check if WebView will be viewed in Built-in browser or in new Intent
        webView.setWebViewClient(new WebViewClient());
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();

    }

    @Override
    public final void onDestroy() {
        // Loading the blank page and clearing cache and history must come before destroy(),
        // because a destroyed WebView must not be used.
        if (webView != null) {
            webView.loadUrl("about:blank");
            webView.clearCache(true);
            webView.clearHistory();
            webView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public final void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Reads what saveState wrote in onSaveInstanceState. onCreate has already set webView by
        // this point.
        webView.restoreState(savedInstanceState);
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        webView.saveState(outState);
    }
}
