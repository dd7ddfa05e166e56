/*
 * Switches the reading screen to the page chosen in a bottom sheet, then closes the sheet.
 */
package app.adapters;

import android.view.View;

import com.smart.cross6.bible_rsv.RevisedStandardVerseActivity;

public final class PageSelectClickListener implements View.OnClickListener {
    public final RevisedStandardVerseActivity activity;
    public final int page;
    public final com.google.android.material.bottomsheet.BottomSheetDialog sheet;

    public PageSelectClickListener(RevisedStandardVerseActivity revisedStandardVerseActivity, int i, com.google.android.material.bottomsheet.BottomSheetDialog bottomSheet) {
        this.activity = revisedStandardVerseActivity;
        this.page = i;
        this.sheet = bottomSheet;
    }

    @Override
    public final void onClick(View v) {
        RevisedStandardVerseActivity revisedStandardVerseActivity = this.activity;
        int i = this.page;
        com.google.android.material.bottomsheet.BottomSheetDialog bottomSheet = this.sheet;
        // chapterNumber is set first so that both the queued load task and refreshVerses see the
        // new value. refreshVerses runs on the clicking thread and does not wait for the task on
        // loadExecutor.
        revisedStandardVerseActivity.chapterNumber = i;
        revisedStandardVerseActivity.loadExecutor.execute(new androidx.emoji2.text.m_2(3, revisedStandardVerseActivity));
        revisedStandardVerseActivity.refreshVerses();
        bottomSheet.dismiss();
    }
}
