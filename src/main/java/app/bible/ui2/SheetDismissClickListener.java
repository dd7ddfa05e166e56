/*
 * Closes a bottom sheet on click. Its action codes are the reverse of
 * SheetDismissCancelClickListener: 0 only dismisses, and any other value also marks the sheet
 * cancelable.
 */
package app.bible.ui2;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class SheetDismissClickListener implements View.OnClickListener {
    public final BottomSheetDialog sheet;
    public final int action;

    public SheetDismissClickListener(BottomSheetDialog sheet, int action) {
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
                // This only matters if the same sheet object is shown again later.
                this.sheet.setCancelable(true);
                break;
        }
    }
}
