/*
 * Runs one of three UI actions chosen by the action code: a database-error toast, a missing-prayer
 * toast, or loading the daily reading page into a ReadingJavaScript's WebView. The target must
 * match the case's cast, or run throws ClassCastException. Codes other than 1, 3 and 4 do nothing.
 */
package androidx.activity;

import android.content.Context;
import android.widget.Toast;

/**
 * One Runnable shared by several screens (app code despite the package name). action picks the
 * case, and target must be the object that case casts to.
 */
public final class l_2 implements Runnable {
    public final int action;
    public final Object target;

    public l_2(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void run() {
        // Toasts and WebView calls belong on the UI thread, so this runnable is to be run there.
        switch (action) {
            case 1: // A chapter-completion update failed (bible VerseActivity)
                Toast.makeText((Context) target, "Error accessing database.", Toast.LENGTH_SHORT).show();
                break;
            case 3: // Daily prayer: the day asked for is not in the prayer list
                Toast.makeText((Context) target, "No prayer found for this day", Toast.LENGTH_SHORT).show();
                break;
            case 4: // Daily reading page: load it into the WebView
                ((com.smart.cross6.readings.ReadingJavaScript) target).webView.loadUrl("file:///android_asset/daily_reading.html");
                break;
            default:
                break;
        }
    }
}
