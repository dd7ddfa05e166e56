/*
 * Shows a WebView screen titled Glorious Mysteries, reusing the quiz layout. onCreate enables
 * JavaScript, hands further setup to an ActivityTaskRunnable, then configures the action bar. The
 * WebView's state travels through the instance-state Bundle, and onDestroy blanks and destroys it.
 */
package com.smart.cross6.rosary;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.smart.cross6.R;

import androidx.appcompat.app.AppCompatActivity;

import app.handlers.ActivityTaskRunnable;

import java.util.Objects;

public class RosaryCountActivity extends AppCompatActivity {
    public WebView webView;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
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
        // onCreate runs on the UI thread, so runOnUiThread executes this task at once: after the
        // WebView is configured and before the action bar calls.
        runOnUiThread(new ActivityTaskRunnable(this, 5));

        // requireNonNull throws if the theme gives no action bar, which also covers the unchecked
        // calls below.
        Objects.requireNonNull(getSupportActionBar()).setTitle("📚 Glorious Mysteries");
        Objects.requireNonNull(getSupportActionBar()).setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.nav2);
    } // end onCreate()


    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    } // end onBackPressed()


    @Override
    public final void onDestroy() {
        if (webView != null) {
            // Blanking the page first stops its content; destroy comes last since the WebView is
            // unusable afterwards.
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
        webView.restoreState(savedInstanceState);

    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The state saved here is what the restoreState call in onRestoreInstanceState reads back.
        webView.saveState(outState);

    }
} // end RosaryCountActivity class
