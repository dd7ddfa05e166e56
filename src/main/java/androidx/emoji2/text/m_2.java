/*
 * Runs one of two actions chosen by kind. Kind 5 loads the Josemaria page into a
 * MarianMainActivity's WebView. Kind 3, queued by the RSV chapter buttons, checks whether
 * chapterNumber is in the comma-separated list stored in BiblePrefs for the current chapterId. It
 * then posts a ChapterStatusUpdater with 1 or 0 to the UI thread.
 */
package androidx.emoji2.text;

import android.content.Context;

import com.smart.cross6.bible_rsv.RevisedStandardVerseActivity;
import com.smart.cross6.cross.MarianMainActivity;

import app.adapters.ChapterStatusUpdater;

import java.util.Arrays;

/**
 * One Runnable shared by several screens (app code despite the package name). kind picks the case,
 * and target must be the object that case casts to.
 */
public final class m_2 implements Runnable {
    public final int kind;
    public final Object target;

    public m_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 5: // St Josemaria's stations: load the page into the WebView
                ((MarianMainActivity) target).webView.loadUrl("file:///android_asset/josemaria.html");
                break;
            case 3: { // RSV verse screen: show whether this chapter is marked read (BiblePrefs)
                RevisedStandardVerseActivity activity = (RevisedStandardVerseActivity) target;
                // One preference string per chapterId holds every completed chapter number, for
                // example "1,3,12" under completed_chapters_7.
                String completed = activity.getSharedPreferences("BiblePrefs", Context.MODE_PRIVATE)
                        .getString("completed_chapters_" + activity.chapterId, "");
                // Whole items are compared, not substrings. With "1,3,12", chapter 3 gives 1, but
                // chapter 2 gives 0 even though the text contains a 2, and an item written " 3"
                // with a space would not match 3.
                int state = Arrays.asList(completed.split(",")).contains(String.valueOf(activity.chapterNumber)) ? 1 : 0;
                activity.runOnUiThread(new ChapterStatusUpdater(activity, state));
                break;
            }
            default:
                break;
        }
    }
}
