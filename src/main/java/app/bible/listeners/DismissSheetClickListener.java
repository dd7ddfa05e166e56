/*
 * Click listener that closes the bottom sheet it was built with.
 */
package app.bible.listeners;

import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class DismissSheetClickListener implements View.OnClickListener {
    public final BottomSheetDialog sheet;
    public final int actionType;

    public DismissSheetClickListener(BottomSheetDialog sheet, int actionType) {
        this.actionType = actionType;
        this.sheet = sheet;
    }

    @Override
    public void onClick(View v) {
        // Both branches dismiss the same sheet, so the result is identical for every actionType
        // value.
        switch (actionType) {
            case 0 -> {
                AppCompatDialog bottomSheetDialog = sheet;
                // Dismiss the BottomSheetDialog
                bottomSheetDialog.dismiss();
            }
            default -> {
                AppCompatDialog dialog = sheet;
                // Dismiss the BottomSheetDialog
                dialog.dismiss();

            }
        }
    }
}
