/*
 * Runs one of two actions chosen by kind. Kind 1 loads the benediction page into a
 * BenedictionActivity's WebView. Kind 3 logs, under the tag PrayerActivity, the activity held by
 * an app.bible.ui AdLoadCallback. Any other kind does nothing.
 */
package androidx.appcompat.widget;

import android.util.Log;

import app.bible.ui.AdLoadCallback;

import com.smart.cross6.BenedictionActivity;

/**
 * One Runnable shared by several screens (app code despite the package name). kind picks the case,
 * and target must be the object that case casts to.
 */
public final class r1_2 implements Runnable {
    public final int kind;
    public final Object target;

    public r1_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 1: // Benediction: load the page into the WebView
                ((BenedictionActivity) target).webView.loadUrl("file:///android_asset/benediction.html");
                break;
            case 3: // Daily prayer: an interstitial has loaded and waits for the next back press
                // String concatenation prints the activity through its toString, so the log names
                // the instance rather than describing its state.
                Log.d("PrayerActivity", "Interstitial ad loaded for " + ((AdLoadCallback) target).activity);
                break;
            default:
                break;
        }
    }
}
