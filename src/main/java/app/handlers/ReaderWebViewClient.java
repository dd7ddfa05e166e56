package app.handlers;

import android.util.Log;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.smart.cross6.PrayerFaithfulReader;
import com.smart.cross6.R;

public final class ReaderWebViewClient extends WebViewClient {
    public final PrayerFaithfulReader reader;

    public ReaderWebViewClient(PrayerFaithfulReader reader) {
        this.reader = reader;
    }

    /**
     * Returning true after loading the URL here keeps every link inside this WebView. A request
     * without a URL is swallowed without loading anything.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // Load every link inside this WebView
        if (request != null && request.getUrl() != null) {
            view.loadUrl(request.getUrl().toString());
        }
        return true; // Handled here
    }

    /**
     * The error description is only logged. The user sees a fixed title text, and only if the
     * main frame failed and that view exists.
     */
    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        // Handle error related to web resources (e.g., when a page or resource fails to load)
        String errorMsg = "Page load error: " + error.getDescription();
        Log.e("PrayerFaithfulReader", errorMsg);

        // Show an error message to the user
        TextView errorTextView = (TextView) reader.findViewById(R.id.txtTitle);
        if (errorTextView != null && request != null && request.isForMainFrame()) {
            errorTextView.setText("Failed to load content");
        }
    }
}
