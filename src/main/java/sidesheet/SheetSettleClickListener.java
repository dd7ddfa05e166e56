/*
 * A ViewCommand that ignores the view it receives, passes its stored position to the sheet's x
 * method, and always returns true.
 */
package sidesheet;

import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;

import o0.ViewCommand;

public final class SheetSettleClickListener implements ViewCommand {
    public final SideSheetBehavior sheet;
    public final int position;

    public SheetSettleClickListener(SideSheetBehavior sheet, int position) {
        this.sheet = sheet;
        this.position = position;
    }

    @Override
    public final boolean perform(View view) {
        sheet.x(this.position);
        return true;
    }
}
