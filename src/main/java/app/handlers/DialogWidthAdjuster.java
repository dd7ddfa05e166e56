/*
 * Resizes a dialog to 85% of the activity's display width and centres it, with height left to its
 * content. The work runs in onShow, so it applies each time the dialog appears.
 */
package app.handlers;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.smart.cross6.HomeScrollingActivity;

public final class DialogWidthAdjuster implements DialogInterface.OnShowListener {


    public final HomeScrollingActivity activity;
    public final AlertDialog dialog;

    public DialogWidthAdjuster(HomeScrollingActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        HomeScrollingActivity activity = this.activity;
        // Uses the dialog stored at construction, not the dialogInterface argument, so the two
        // must be the same dialog.
        Dialog dialog = this.dialog;
        Window window = dialog.getWindow();
        if (window != null) {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            // getMetrics fills the fresh DisplayMetrics with the default display's size in pixels.
            activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            // Truncating cast: a 720 px wide screen gives 612 px, and a 1440 px wide one gives
            // 1224 px.
            int width = (int)(displayMetrics.widthPixels * 0.85);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = width;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.gravity = Gravity.CENTER;
            // Width, height and gravity are all written back in one call after they have been
            // changed.
            window.setAttributes(layoutParams);
        }
    }

}
