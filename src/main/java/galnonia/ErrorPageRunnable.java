/*
 * Reports a page load failure on the saint screen. It shows a toast with the error text and
 * replaces the WebView content with a small HTML error page built from the same text.
 */
package galnonia;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.Toast;

import com.smart.cross6.angelus.SaintActivity;

import templates.HtmlTemplates;

public final class ErrorPageRunnable implements Runnable {
    public final SaintActivity.WebClient owner;
    public final String str;
    public final WebView webView;

    public ErrorPageRunnable(SaintActivity.WebClient owner, String str, WebView webView) {
        super();
        this.owner = owner;
        this.str = str;
        this.webView = webView;
    }

    @Override
    public void run() {
        SaintActivity.WebClient owner = this.owner;
        String str = this.str;
        WebView webView = this.webView;
        SaintActivity activity = owner.activity;
        String message = "Error loading page: " + str;
        if (message != null && !message.isEmpty()) {
            Context context = activity;
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
        // The message is escaped before it is placed into the error page markup.
        String safeStr = str == null ? null : TextUtils.htmlEncode(str);
        // A null str stays null here and is passed to HtmlTemplates.concat as it is.
        String errorHtml = HtmlTemplates.concat("<html><body><h2>Error loading page</h2><p>", safeStr, "</p></body></html>");
        // loadData with text/html and UTF-8 shows the built string as the page content.
        webView.loadData(errorHtml, "text/html", "UTF-8");
    }
}
