/*
 * Shows a bundled asset page in a WebView that is built in code instead of from a layout. The load
 * is deferred through a posted ActivityRunnable. Load errors are sent to ErrorPageRunnable on the
 * UI thread by the nested client.
 */
package com.smart.cross6.angelus;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import galnonia.ActivityRunnable;
import galnonia.ErrorPageRunnable;

/**
 * A web page of the Angelus pages. The page is loaded through ActivityRunnable (action 0); a load
 * error is shown by ErrorPageRunnable.
 */
public class SaintActivity extends AppCompatActivity {

    public WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        setContentView(webView);
        // The client is set before the load is posted, so errors from the very first load already
        // reach onReceivedError.
        webView.setWebViewClient(new WebClient(this));
        webView.post(new ActivityRunnable(this, "file:///android_asset/galnonia.html", 0));
    }

    /**
     * Static nested class, so it holds the activity only through the explicit field set in its
     * constructor.
     */
    public static final class WebClient extends WebViewClient {
        public final SaintActivity activity;

        public WebClient(SaintActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // The error runnable is given this client, the WebView's description of the failure
            // and the view that failed.
            activity.runOnUiThread(new ErrorPageRunnable(this, description, view));
        }
    }
}
