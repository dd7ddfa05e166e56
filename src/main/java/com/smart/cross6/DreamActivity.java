/*
 * Displays the bundled dreams.html asset in a WebView with JavaScript enabled, using the
 * order-of-mass layout. The webView field is shared by three callbacks: onCreate builds and loads
 * it, onBackPressed steps back through its page history before leaving the activity, and onDestroy
 * blanks and destroys it.
 */
package com.smart.cross6;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

public class DreamActivity extends AppCompatActivity {

    /**
     * Assigned in onCreate and read by onBackPressed and onDestroy.
     */
    public WebView webView;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Reuses the order-of-mass layout, so this screen depends on that layout keeping the
        // R.id.webview view.
        setContentView(R.layout.activity_order_of_mass);

        webView = findViewById(R.id.webview);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);


        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setStandardFontFamily("Roboto");

        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        webSettings.setBuiltInZoomControls(false);

        // A plain WebViewClient keeps link navigation inside this WebView rather than handing it
        // to an external browser.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient());


        // The view ends up unfocused and not focusable, even though it requests focus first.
        webView.requestFocus();
        webView.clearFocus();
        webView.setFocusable(false);
        webView.setSelected(false);

        try {
            webView.loadUrl("file:///android_asset/dreams.html");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // getSupportActionBar() can return null, and the title and icon are set only when it doesn't.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Dream Types");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.nav2);
        }
    }

    @Override
    public final void onBackPressed() {
        // Back first walks the page history. The activity only closes once the WebView has nothing
        // to go back to.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }





    @Override
    public final void onDestroy() {
        if (webView != null) {
            // The page is replaced and the cache, including disk files, and the history are
            // cleared before destroy(). The WebView must not be used after destroy().
            webView.loadUrl("about:blank");
            webView.clearCache(true);
            webView.clearHistory();
            webView.destroy();
        }
        super.onDestroy();
    }

}
