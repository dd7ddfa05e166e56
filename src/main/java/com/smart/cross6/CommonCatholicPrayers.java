/*
 * Shows the Healing Prayers asset page in a web view and may show an interstitial ad when the user
 * presses back. Mobile ads are initialized in onCreate with a callback that holds this activity.
 * loadInterstitialAd requests an ad and, on success, stores it in interstitialAd, which
 * onBackPressed reads. Back shows that ad instead of leaving, at most once per 30 seconds.
 * onDestroy tears down the web view and drops the ad.
 */
package com.smart.cross6;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.google.android.gms.ads.MobileAds;

import androidx.appcompat.app.AppCompatActivity;

import app.handlers.CommonPrayersCallback;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class CommonCatholicPrayers extends AppCompatActivity {
    public WebView webView;
    public InterstitialAd interstitialAd;
    public static final int INITIAL_VALUE = 0;
    /**
     * Time of the last shown ad in epoch ms. Starting at 0 lets the first back press with a loaded
     * ad show it.
     */
    public long lastAdTime = 0;

    // Method to load interstitial ad
    public void loadInterstitialAd() {
        String adUnitID = getResources().getString(R.string.admob_interstitial_id);
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest adRequest = builder.build();

        // Load the interstitial ad
        InterstitialAd.load(this, adUnitID, adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // A failed load clears any earlier ad, so back presses fall through to
                        // normal navigation.
                        interstitialAd = null;
                        Toast.makeText(
                                CommonCatholicPrayers.this,
                                "Ad Failed to Load: " + loadAdError.getMessage(),
                                Toast.LENGTH_SHORT
                        ).show();
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        // Qualified with the activity because the parameter has the same name as
                        // the field.
                        CommonCatholicPrayers.this.interstitialAd = interstitialAd;
                        // Inside this callback, this is the load callback object, not the
                        // activity.
                        interstitialAd.setFullScreenContentCallback(new InterstitialCallbackWrapper(this));
                    }
                });
    }


    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_catholic_prayers);
        MobileAds.initialize(this, new CommonPrayersCallback(this));
        webView = findViewById(R.id.webView);
        webView.setWebViewClient(new WebViewClient());

        // Configure WebView settings
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setMediaPlaybackRequiresUserGesture(false);
        webView.requestFocus();
        webView.clearFocus();
        webView.setFocusable(false);
        webView.setSelected(false);
        webView.callOnClick();

        setTitle("Healing Prayers"); // Set the toolbar title

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.nav2);
        }

        webView.loadUrl("file:///android_asset/index1.html");
    }

    @Override
    public void onBackPressed() {
        long currentTime = System.currentTimeMillis();

        // Show the interstitial at most once every 30 seconds
        if ((interstitialAd != null) && ((currentTime - lastAdTime) >= 30000L)) {
            // Showing the ad consumes this back press: the activity stays open and interstitialAd
            // keeps its value. For example, after an ad at 100000 ms, a back press at 120000 ms is
            // only 20000 ms later, so normal back runs; at 130000 ms the ad shows again.
            interstitialAd.show(this);
            lastAdTime = currentTime;
        } else {
            super.onBackPressed();  
        }
    }

    @Override
    public void onDestroy() {
        if (webView != null) {
            webView.loadUrl("about:blank");
            webView.clearCache(true);
            webView.clearHistory();
            webView.destroy();
        }
        // Drops the ad reference so it is not kept past the activity.
        interstitialAd = null;
        super.onDestroy();
    }
}
