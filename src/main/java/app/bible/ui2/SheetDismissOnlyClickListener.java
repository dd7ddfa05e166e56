/*
 * Closes the given bottom sheet on click. Both switch branches only dismiss it, so the sheet
 * closes the same way for any action code it was built with.
 */
package app.bible.ui2;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class SheetDismissOnlyClickListener implements View.OnClickListener {
    public final BottomSheetDialog sheet;
    public final int action;

    public SheetDismissOnlyClickListener(BottomSheetDialog sheet, int action) {
        this.action = action;
        this.sheet = sheet;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: // Called in ChapterActivity
                this.sheet.dismiss();
                break;
            default: // Called in ChapterActivity (bible_njb)
                this.sheet.dismiss();
                break;
        }
    }
}
