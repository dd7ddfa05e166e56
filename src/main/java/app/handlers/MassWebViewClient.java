/*
 * Hides the Order of Mass progress bar once the WebView reports that a page has finished loading.
 */
package app.handlers;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.smart.cross6.OrderOfMass;

public final class MassWebViewClient extends WebViewClient {
    public final OrderOfMass mass;

    public MassWebViewClient(OrderOfMass mass) {
        this.mass = mass;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        mass.progressBar.setVisibility(View.GONE);
    }
}
