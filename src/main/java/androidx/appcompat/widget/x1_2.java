package androidx.appcompat.widget;

import com.smart.cross6.litany.LitanyMainActivity;

/**
 * One Runnable shared by several screens (app code despite the package name). kind picks the case,
 * and target must be the object that case casts to.
 */
public final class x1_2 implements Runnable {
    public final int kind;
    public final Object target;

    public x1_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 4: // Litany prayers: load the page into the WebView
                ((LitanyMainActivity) target).webView.loadUrl("file:///android_asset/litany.html");
                break;
            default:
                break;
        }
    }
}
