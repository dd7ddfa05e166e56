/*
 * Reports a page load failure for the liturgical WebView. It shows a toast with the message, then
 * replaces the WebView's content with a small inline HTML error page that repeats that message.
 */
package app.handlers;

import android.webkit.WebView;
import android.widget.Toast;

import com.smart.cross6.LiturgicalActivity;

public final class ErrorPageTask implements Runnable {
    public final LiturgicalActivity.PageWebViewClient listener;
    public final String message;
    public final WebView webView;

    public ErrorPageTask(LiturgicalActivity.PageWebViewClient listener, String message, WebView webView) {
        this.listener = listener;
        this.message = message;
        this.webView = webView;
    }

    @Override
    public void run() {
        LiturgicalActivity.PageWebViewClient pageWebViewClient = listener;
        String errorMessage = "Error loading page: " + message;
        LiturgicalActivity activity = pageWebViewClient.activity;
        if (errorMessage != null && !errorMessage.isEmpty()) {
            Toast.makeText(activity, errorMessage, Toast.LENGTH_SHORT).show();
        }
        // The message is put into the HTML exactly as given, and loadData renders it as a
        // text/html page in UTF-8.
        webView.loadData(
                "<html><body><h2>Error loading page</h2><p>" + message
                + "</p></body></html>", "text/html", "UTF-8");
    }
}
