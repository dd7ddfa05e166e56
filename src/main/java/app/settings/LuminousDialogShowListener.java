/*
 * Restyles the Luminous activity's dialog when it appears: background dimming is turned off, the
 * background made transparent, and the window centered at 88% of screen width with content height.
 */
package app.settings;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;

import com.smart.cross6.rosary.LuminousActivityInVideo;

public final class LuminousDialogShowListener implements DialogInterface.OnShowListener {

    public LuminousDialogShowListener(LuminousActivityInVideo activity, AlertDialog alertDialog) {
        this.activity = activity;
        this.dialog = alertDialog;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        Activity activity2 = activity;
        AlertDialog alertDialog = dialog;
        activity2.getClass();
        Window window = alertDialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams attributes = alertDialog.getWindow().getAttributes();
            attributes.dimAmount = 0.0F;
            alertDialog.getWindow().setAttributes(attributes);
            // Flag 2 is FLAG_DIM_BEHIND; combined with the zero dimAmount set above, the content
            // behind the dialog keeps its brightness.
            alertDialog.getWindow().addFlags(2);
            window.setBackgroundDrawable(new ColorDrawable(0));
            DisplayMetrics displayMetrics = new DisplayMetrics();
            activity2.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            // The width is truncated to an int: on a 720-pixel-wide display, 720 * 0.88 = 633.6
            // becomes 633 pixels.
            int i2 = (int) (displayMetrics.widthPixels * 0.88);
            WindowManager.LayoutParams attributes2 = window.getAttributes();
            attributes2.width = i2;
            // -2 is WRAP_CONTENT and 17 is Gravity.CENTER, so the dialog sizes its height to its
            // content and sits centered.
            attributes2.height = -2;
            attributes2.gravity = 17;
            window.setAttributes(attributes2);
        }
    }

    public final LuminousActivityInVideo activity;

    public final AlertDialog dialog;
}
