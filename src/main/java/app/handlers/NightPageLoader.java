/*
 * Loads the bundled night page into NightActivity's WebView when it runs.
 */
package app.handlers;

import com.smart.cross6.NightActivity;

public final class NightPageLoader implements Runnable {
    public final NightActivity activity;

    public NightPageLoader(NightActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.howToReadView.loadUrl("file:///android_asset/night.html");
    }
}
