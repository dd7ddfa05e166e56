/*
 * Shows a WebView with JavaScript and automatic window opening enabled, no zoom controls and no
 * background, under an action bar with an up arrow and a Luminous Mysteries title. After setup,
 * onCreate hands an n_2 built with 5 and this activity to runOnUiThread. The WebView's navigation
 * state is saved into and restored from the activity's bundle, and on destroy the view is blanked,
 * cleared and destroyed.
 */
package com.smart.cross6.rosary;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.emoji2.text.n_2;

import com.smart.cross6.R;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import java.util.Objects;

public class LuminousActivityText extends AppCompatActivity {

    public WebView webView;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz);

        webView = findViewById(R.id.webView);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        WebSettings webSettings = webView.getSettings();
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
        // onCreate already runs on the UI thread, so runOnUiThread executes this immediately
        // rather than queueing it.
        runOnUiThread(new n_2(5, this));
        ActionBar ab = getSupportActionBar();
        Objects.requireNonNull(ab).setTitle("\ud83d\udcda  \ud83d\udcda Luminous Mysteries");
        ActionBar abp = getSupportActionBar();
        Objects.requireNonNull(abp).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.nav2);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        if(webView!=null) {
            // Loads a blank page, then clears the cache and history before destroy, and finishes
            // before super.onDestroy, since the view can't be used once destroyed.
            webView.loadUrl("about:blank");
            webView.clearCache(true);
            webView.clearHistory();
            webView.destroy();

        }
        super.onDestroy();
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        // Android calls this only with a non-null bundle; restoreState brings back the
        // back/forward list written in onSaveInstanceState.
        webView.restoreState(savedInstanceState);
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        webView.saveState(outState);
    }
}
