/*
 * Shows the privacy policy screen. It reuses the prayers WebView layout, keeps link navigation
 * inside the view, and defers the page load to a posted j_2.
 */
package com.smart.cross6;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.activity.j_2;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the privacy policy page in a WebView (loaded by j_2 case 2).
 */
public class Terms extends AppCompatActivity {
    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_catholic_prayers);
        setTitle("Privacy Policy");
        webView = findViewById(R.id.webView);
        // Without a WebViewClient, a tapped link would be handed to an outside browser instead of
        // loading in this view.
        webView.setWebViewClient(new WebViewClient());
        webView.post(new j_2(this, 2));
    }
}
