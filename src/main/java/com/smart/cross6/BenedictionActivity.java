/*
 * Shows a web view screen titled Benediction, with an up button in the action bar. onCreate
 * configures the web view and hands a task to the UI thread. The web view's navigation state is
 * saved to and restored from the instance bundle. The view is blanked, cleared and destroyed
 * before the activity's own onDestroy runs.
 */
package com.smart.cross6;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.widget.r1_2;

import androidx.appcompat.app.AppCompatActivity;

public class BenedictionActivity extends AppCompatActivity {

    public WebView webView;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_of_mass);

        webView = findViewById(R.id.webview);
        // Style 0 is SCROLLBARS_INSIDE_OVERLAY.
        webView.setScrollBarStyle(0);

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setStandardFontFamily("Roboto");
        // Resource id 0 removes the background.
        webView.setBackgroundResource(0);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setBuiltInZoomControls(false);
        // After this sequence the web view holds no focus and cannot take it.
        webView.requestFocus();
        webView.clearFocus();
        webView.setFocusable(false);
        webView.setSelected(false);
        webView.callOnClick();

        // onCreate runs on the UI thread, so runOnUiThread runs this task at once, before the
        // action bar is set up.
        runOnUiThread(new r1_2(1,this));

        getSupportActionBar().setTitle("\uD83D\uDCDA  Benediction");

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.nav2);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        webView.saveState(outState);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        webView.restoreState(savedInstanceState);


    }

    @Override
    public void onDestroy() {
        if (webView != null) {
            webView.loadUrl("about:blank");
            // true clears the disk cache as well as memory.
            webView.clearCache(true);
            webView.clearHistory();
            webView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
