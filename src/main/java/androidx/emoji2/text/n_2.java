/*
 * Loads a bundled HTML page into the WebView of the target screen. Kind 1 loads the plan page into
 * a PlanActivity, and kind 5 loads the luminous page into a LuminousActivityText. Any other kind
 * does nothing, and a target of another class throws ClassCastException.
 */
package androidx.emoji2.text;

import com.smart.cross6.PlanActivity;
import com.smart.cross6.rosary.LuminousActivityText;

/**
 * One Runnable shared by several screens (app code despite the package name). kind picks the case,
 * and target must be the object that case casts to.
 */
public final class n_2 implements Runnable {
    public final int kind;
    public final Object target;

    public n_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 1: // Bible plan: load the page into the WebView
                ((PlanActivity) target).webView.loadUrl("file:///android_asset/plan.html");
                break;
            case 5: // Luminous Mysteries text: load the page into the WebView
                ((LuminousActivityText) target).webView.loadUrl("file:///android_asset/luminous.html");
                break;
            default:
                break;
        }
    }
}
