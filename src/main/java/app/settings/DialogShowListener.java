/*
 * Styles an alert dialog at the moment it appears, sizing it from its host activity's display.
 * When the dialog has a window, background dimming is set to zero, a transparent background
 * replaces the default one, and the width becomes 88% of the screen width with the height left to
 * its content. The listener has to be attached to the dialog before it is shown, so that these
 * window changes are applied once the window exists.
 */
package app.settings;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;

import com.smart.cross6.rosary.SorrowfulActivityInvideo;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final SorrowfulActivityInvideo activity;
    public final AlertDialog dialog;

    public DialogShowListener(SorrowfulActivityInvideo sorrowfulActivityInvideo, AlertDialog alertDialog) {
        this.activity = sorrowfulActivityInvideo;
        this.dialog = alertDialog;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        Activity activity = this.activity;
        Dialog dialog = this.dialog;
        // Dereferences the activity so that a null activity fails here with a NullPointerException
        // before any window work starts.
        activity.getClass();
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
            attributes.dimAmount = 0.0f;
            dialog.getWindow().setAttributes(attributes);
            dialog.getWindow().addFlags(2);
            window.setBackgroundDrawable(new ColorDrawable(0));
            DisplayMetrics displayMetrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            int i2 = displayMetrics.widthPixels;
            WindowManager.LayoutParams attributes2 = window.getAttributes();
            // The cast truncates: a display 1080 pixels wide gives 1080 × 0.88 = 950.4, so the
            // dialog is 950 pixels wide.
            attributes2.width = (int) (i2 * 0.88d);
            attributes2.height = -2;
            attributes2.gravity = 17;
            window.setAttributes(attributes2);
        }
    }
}
