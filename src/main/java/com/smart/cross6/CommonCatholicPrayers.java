package com.smart.cross6;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.google.android.gms.ads.MobileAds;

import g.f_2;

import app.handlers.CommonPrayersCallback;

import y3.j_2;

public class CommonCatholicPrayers extends f_2 {
    public WebView webView;
    public k4.a_2 interstitialAd;
    public static final int INITIAL_VALUE = 0;
    public long lastAdTime = 0;

    // Method to load interstitial ad
    public void loadInterstitialAd() {
        String adUnitID = getResources().getString(R.string.admob_interstitial_id);
        y3.f_2.a_2 builder = new y3.f_2.a_2();
        y3.f_2 adRequest = new y3.f_2(builder);

        // Load the interstitial ad
        k4.a_2.b(this, adUnitID, adRequest,
                new k4.b_2() {
                    @Override
                    public void c(j_2 loadAdError) {
                        // Clearing the field makes onBackPressed fall through to normal back
                        // navigation.
                        interstitialAd = null;
                        Toast.makeText(
                                CommonCatholicPrayers.this,
                                "Ad Failed to Load: " + loadAdError.b,
                                Toast.LENGTH_SHORT
                        ).show();
                    }

                    @Override
                    public void d(Object interstitialAdAny) {
                        k4.a_2 interstitialAd = (k4.a_2) interstitialAdAny;
                        CommonCatholicPrayers.this.interstitialAd = interstitialAd;
                        // Inside this anonymous class, this is the load callback, not the
                        // activity.
                        interstitialAd.c(new InterstitialCallbackWrapper(this));
                    }
                });
    }


    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_catholic_prayers);
        MobileAds.a(this, new CommonPrayersCallback(this));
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

        if (N() != null) {
            N().o(true);
            N().t(true);
            N().r(R.drawable.nav2);
        }

        webView.loadUrl("file:///android_asset/index1.html");
    }

    @Override
    public void onBackPressed() {
        // Showing the ad consumes this back press and the activity stays open. With lastAdTime at
        // 0, the first press shows a loaded ad, and presses before that time plus 30000 ms leave
        // the screen.
        long currentTime = System.currentTimeMillis();

        // Show the interstitial at most once every 30 seconds
        if ((interstitialAd != null) && ((currentTime - lastAdTime) >= 30000L)) {
            interstitialAd.e(this);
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
        // Dropped so the activity no longer refers to the ad.
        interstitialAd = null;
        super.onDestroy();
    }
}
