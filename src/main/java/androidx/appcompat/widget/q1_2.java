/*
 * Loads a bundled HTML page into the WebView of the target screen. Kind 6 loads the joyful page
 * into a JoyfulActivityText, and kind 5 loads the quiz page into a QuizMainActivityJavascript.
 * Other kinds do nothing, and a target of the wrong class throws ClassCastException.
 */
package androidx.appcompat.widget;

import com.smart.cross6.rosary.JoyfulActivityText;

/**
 * One Runnable shared by several screens (app code despite the package name). kind picks the case,
 * and target must be the object that case casts to.
 */
public final class q1_2 implements Runnable {
    public final int kind;
    public final Object target;

    public q1_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // loadUrl is a WebView call, so this runnable belongs on the thread that owns the view,
        // normally the UI thread.
        switch (kind) {
            case 6: // Joyful Mysteries text: load the page into the WebView
                ((JoyfulActivityText) target).webView.loadUrl("file:///android_asset/joyful.html");
                break;
            case 5: // Bible quiz: load the quiz page into the WebView
                ((com.smart.cross6.fiftyquestions.QuizMainActivityJavascript) target).webView.loadUrl("file:///android_asset/bible_quiz.html");
                break;
            default:
                break;
        }
    }
}
