/*
 * Shows the Common Prayers asset page in a web view whose links open inside it. The page URL goes
 * through an AsyncTask whose background step returns it unchanged. The load therefore runs in
 * onPostExecute on the main thread, after onCreate has returned. Back presses step through the web
 * view's history before leaving.
 */
package com.smart.cross6;

import android.os.AsyncTask;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

public class CatholicPrayersActivity extends AppCompatActivity {
    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_catholic_prayers);
        webView = findViewById(R.id.webView);
        // The default WebViewClient makes links load inside this view rather than in a browser.
        webView.setWebViewClient(new WebViewClient());

        // Configure WebView settings
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // Lets page media start without a tap.
        webSettings.setMediaPlaybackRequiresUserGesture(false);
        webView.requestFocus();
        webView.clearFocus();
        webView.setFocusable(false);
        webView.setSelected(false);
        webView.callOnClick();

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.nav2);
        }

        // Set the toolbar title
        setTitle("\uD83D\uDCDA Common Prayers");

        // Load the page
        new LoadPageTask().execute("file:///android_asset/index.html");
    }

    public final class LoadPageTask extends AsyncTask<String, Void, String> {
        @Override
        public String doInBackground(String... urls) {
            // No background work is done; only the first URL is passed on.
            return urls[0];
        }

        @Override
        public void onPostExecute(String url) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onDestroy() {
        if (webView != null) {
            webView.loadUrl("about:blank");
            webView.clearHistory();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Navigate to the previous page within the WebView if possible
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
