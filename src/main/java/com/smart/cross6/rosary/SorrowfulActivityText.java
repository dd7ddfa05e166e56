/*
 * Hosts a WebView under a "Sorrowful Mysteries" title. onCreate enables JavaScript, turns built-in
 * zoom controls and focus off, then passes the activity to a d_2 runnable. Because onCreate runs
 * on the UI thread, runOnUiThread executes that runnable at once, before the action bar is set up.
 * The view's back-forward state is saved and restored with the activity, and onDestroy blanks,
 * clears and destroys it.
 */
package com.smart.cross6.rosary;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.smart.cross6.R;

import com.google.android.material.timepicker.d_2;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Objects;

public class SorrowfulActivityText extends AppCompatActivity
{
    public android.webkit.WebView webView;

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz);
        this.webView = findViewById(R.id.webView);
        this.webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        WebSettings webSettings = this.webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setStandardFontFamily("Roboto");
        // Resource 0 removes the background drawable.
        this.webView.setBackgroundResource(0);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        this.webView.getSettings().setBuiltInZoomControls(false);
        this.webView.requestFocus();
        this.webView.clearFocus();
        // After the request and clear pair, the view ends up not focusable.
        this.webView.setFocusable(false);
        this.webView.setSelected(false);
        this.webView.callOnClick();
        runOnUiThread(new d_2(this, 4));
        setTitle("\ud83d\udcda Sorrowful Mysteries");
        Objects.requireNonNull(getSupportActionBar()).setTitle("\ud83d\udcda Sorrowful Mysteries");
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
        // Blanking and clearing must come before destroy, because a destroyed WebView can no
        // longer be used.
        if (this.webView != null) {
            this.webView.loadUrl("about:blank");
            this.webView.clearCache(true);
            this.webView.clearHistory();
            this.webView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public final void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Called only when saved state exists, after onCreate has bound webView.
        this.webView.restoreState(savedInstanceState);
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        this.webView.saveState(outState);
    }
}
