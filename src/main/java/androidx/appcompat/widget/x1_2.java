/*
 * Runs one of two actions chosen by kind. Kind 1, meant for a worker thread, reads the NJB
 * VerseActivity's chapter status for its bookName and versePosition and posts a ChapterListUpdate
 * to set the mark-completed button. Kind 4 loads the litany page into a LitanyMainActivity's
 * WebView.
 */
package androidx.appcompat.widget;

import com.smart.cross6.litany.LitanyMainActivity;

import app.tasks.ChapterListUpdate;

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
            case 1: { // NJB verse screen, worker thread: show the chapter's completion status on its button
                com.smart.cross6.bible_njb.VerseActivity activity = (com.smart.cross6.bible_njb.VerseActivity) target;
                // The database read runs on the calling thread. ChapterListUpdate then treats 1 as
                // completed and any other value as not yet read.
                int status = activity.verseHelper.getChapterStatus(activity.bookName, activity.versePosition);
                activity.runOnUiThread(new ChapterListUpdate(activity, status));
                break;
            }
            case 4: // Litany prayers: load the page into the WebView
                ((LitanyMainActivity) target).webView.loadUrl("file:///android_asset/litany.html");
                break;
            default:
                break;
        }
    }
}
