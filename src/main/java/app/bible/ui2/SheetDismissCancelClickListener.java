/*
 * Closes a bottom sheet on click. Action 0 also marks the sheet cancelable after dismissing it;
 * any other value only dismisses it.
 */
package app.bible.ui2;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class SheetDismissCancelClickListener implements View.OnClickListener {
    public final BottomSheetDialog sheet;
    public final int action;

    public SheetDismissCancelClickListener(BottomSheetDialog sheet, int action) {
        this.action = action;
        this.sheet = sheet;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: // Called in ChapterActivity
                this.sheet.dismiss();
                // Set after dismiss, the flag only matters if this same sheet object is shown
                // again.
                this.sheet.setCancelable(true);
                break;
            default: // Called in ChapterActivity (bible_njb)
                this.sheet.dismiss();
                break;
        }
    }
}
