/*
 * Shows a yearly liturgical calendar web page in a WebView and puts an interstitial ad in front of
 * leaving the screen. onCreate sets up the WebView, starts an ad load, checks connectivity, hands
 * the calendar URL to a deferred UI task, and then registers a back handler. loadInterstitialAd
 * fills the shared interstitialAd field asynchronously, and the back handler reads and clears it.
 * The WebView follows the activity through onPause, onResume and onDestroy, and page load errors
 * go to an error-page task built from the inner client.
 */
package com.smart.cross6;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;

import app.handlers.DeferredUiTask;
import app.handlers.ErrorPageTask;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.Calendar;

public class LiturgicalActivity extends ComponentActivity {
    public static final int DEFAULT_STATE = 0;

    public WebView webView;
    /**
     * Holds the most recently loaded ad. It is null until a load succeeds, after a load fails, and
     * once the ad has been shown. The back handler checks it before anything else.
     */
    public InterstitialAd interstitialAd;

    /**
     * Each call starts a new asynchronous load. The result only arrives through the callback, so
     * interstitialAd keeps its old value until then.
     */
    public final void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(
                this,
                getResources().getString(R.string.admob_interstitial_id),
                adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Clearing the field on failure makes the back handler skip the ad and
                        // fall through to WebView history or finish.
                        interstitialAd = null;
                    }
                });
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_liturgical);

        webView = findViewById(R.id.webView);

        // After this sequence the WebView holds no focus and is neither focusable nor selected.
        // callOnClick fires any click listener already set on the view.
        webView.requestFocus();
        webView.clearFocus();
        webView.setFocusable(false);
        webView.setSelected(false);
        webView.callOnClick();

        // Configure WebView settings
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setBuiltInZoomControls(true);  // Enable zooming with touch
        webSettings.setDisplayZoomControls(false);  // Disable the floating zoom controls (optional)

        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new PageWebViewClient());

        // The ad load starts before the connectivity check, so an ad is requested even when the
        // page will not be loaded.
        loadInterstitialAd();

        // With no internet capability, onCreate returns here. Neither the page load nor the
        // back-press callback below is registered, so back keeps the activity's default behaviour.
        if (!isInternetAvailable()) {
            Toast.makeText(this, "No internet connection available. Please enable data or Wi-Fi connectivity.", Toast.LENGTH_SHORT).show();
            return;
        }

        // Load the calendar page on the UI thread
        String url = "https://gcatholic.org/calendar/" + Calendar.getInstance().get(Calendar.YEAR) + "/CA-en.htm";

        // onCreate already runs on the UI thread, so runOnUiThread runs the task at once rather
        // than queueing it. The task is handed this activity, DEFAULT_STATE and the URL.
        runOnUiThread(new DeferredUiTask(this, DEFAULT_STATE, url));

        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // A loaded ad takes precedence over WebView history. When an ad is ready, the
                // first back press shows it and then closes the screen instead of going back a
                // page.
                if (interstitialAd != null) {
                    interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            loadInterstitialAd();
                            // Dismissing the ad starts a new load and closes the activity; WebView
                            // history is not consulted on this path.
                            finish();
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            finish();
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            // The field is cleared as soon as the ad appears, so each ad object is
                            // shown once. Until another load completes, back presses use the
                            // history or finish branches.
                            interstitialAd = null;
                        }
                    });
                    interstitialAd.show(LiturgicalActivity.this);
                } else if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
            }
        });

    }

    /**
     * Returns true only when the active network reports the internet capability. A missing
     * ConnectivityManager gives false, and so do null capabilities, as happens when there is no
     * active network.
     */
    private boolean isInternetAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        }

        NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
        if (capabilities == null) {
            return false;
        }

        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    /**
     * The start and finish overrides only defer to WebViewClient; the one added behaviour is on a
     * load error.
     */
    public final class PageWebViewClient extends WebViewClient {
        public final LiturgicalActivity activity = LiturgicalActivity.this;

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // ErrorPageTask receives this client rather than the activity, together with the error
            // description and the failing WebView. The client's activity field links back to the
            // enclosing activity.
            runOnUiThread(new ErrorPageTask(this, description, view));
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (webView != null) {
            webView.onPause(); // Pause WebView when the activity is paused
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (webView != null) {
            webView.onResume(); // Resume WebView when the activity is resumed
        }
    }

    @Override
    public final void onDestroy() {
        // The WebView is destroyed before the superclass teardown. The null check covers the case
        // where onCreate never assigned it.
        if (webView != null) {
            webView.destroy(); // Properly destroy the WebView to free resources
        }
        super.onDestroy();
    }
}
