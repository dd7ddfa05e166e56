/*
 * Loads every requested URL into the same WebView and returns true, cancelling the default
 * handling.
 */
package com.smart.cross6;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public class UrlLoadingWebViewClient extends WebViewClient {
   @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
