/*
 * Shows one devotional text in a WebView under an action bar with an up arrow, and may show an
 * interstitial ad when back is pressed. loadInterstitialAd fills interstitialAd asynchronously and
 * attaches a MarianAdCallback, which calls loadInterstitialAd again after each showing, so the
 * field keeps being refilled. onBackPressed reads interstitialAd and lastAdTime to choose between
 * showing the ad and leaving. The WebView's history goes into and comes back from the
 * instance-state bundle, and onDestroy tears the WebView down.
 */
package com.smart.cross6.cross;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.emoji2.text.m_2;

import com.google.android.gms.ads.MobileAds;
import com.smart.cross6.R;

import androidx.appcompat.app.AppCompatActivity;

import stations.MarianOrPsalmAction;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.Objects;

public class MarianMainActivity extends AppCompatActivity {

    public static final int INITIAL_VALUE = 0;
    public WebView webView;

    /**
     * Null until a load succeeds, and set back to null when a load fails or the activity is
     * destroyed; onBackPressed treats null as no ad ready.
     */
    public InterstitialAd interstitialAd;
    /**
     * Milliseconds of the last ad shown from onBackPressed. Starting at 0 lets the first check
     * pass, since the current clock is far more than 30000 ms past 0.
     */
    public long lastAdTime = 0;

    /**
     * Returns at once; the result arrives later in one of the two callbacks below.
     */
    public final void loadInterstitialAd() {
        String adUnitId = getResources().getString(R.string.admob_interstitial_id);
        InterstitialAd.load(this, adUnitId, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                interstitialAd = ad;
                // Attaching the callback here means every ad stored in the field starts the next
                // load when it closes or fails to show.
                interstitialAd.setFullScreenContentCallback(new MarianAdCallback(MarianMainActivity.this));
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                interstitialAd = null;
            }
        });
    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_traditional);


        // The second argument is the listener MobileAds calls once initialization has completed.
        MobileAds.initialize(this, new MarianOrPsalmAction(this, 0));

        webView = findViewById(R.id.howToRead);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

        // enable javascript
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setStandardFontFamily("Roboto");

        webView.setBackgroundResource(0);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setBuiltInZoomControls(false);


        webView.requestFocus();
        webView.clearFocus();
        webView.setFocusable(false);
        webView.setSelected(false);

        webView.callOnClick();

        this.runOnUiThread(new m_2(5, this));


        // requireNonNull throws if the theme gives no action bar. The unchecked getSupportActionBar() calls below
        // rely on this check.
        Objects.requireNonNull(getSupportActionBar()).setTitle("Josemaria Escrivia");
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.nav2);
    }


    @Override
    public final void onBackPressed() {
        long interval = 30000;
        long currentTime = System.currentTimeMillis();
        // Example: an ad shown at 100000 ms and back pressed at 120000 ms gives 20000 < 30000, so
        // the screen closes normally instead.
        if (interstitialAd != null && (currentTime - lastAdTime) >= interval) {
            // Showing the ad uses up this back press, so the activity stays open and the user must
            // press back again to leave.
            interstitialAd.show(this);
            lastAdTime = currentTime;
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onDestroy() {
        if (webView != null) {
            // The page is blanked and the cache and history cleared before destroy(), since the
            // WebView must not be used after destroy().
            webView.loadUrl("about:blank");
            webView.clearCache(true);
            webView.clearHistory();
            webView.destroy();
        }
        interstitialAd = null;
        super.onDestroy();
    }


    @Override
    public final void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // webView was assigned in onCreate, which runs before this, so it is set here.
        webView.restoreState(savedInstanceState);
    }

    // here we save state of our webview
    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Writes into the same bundle that onRestoreInstanceState later passes to restoreState.
        webView.saveState(outState);
    }


}
