/*
 * Sizes a dialog when it is shown: its width becomes 85% of the activity's screen width, its
 * height wraps its content, and it is centred. It must be registered as the dialog's show
 * listener, because it only runs from onShow.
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

public final class DialogSizeAdjuster implements DialogInterface.OnShowListener {

    public final HomeScrollingActivity activity;
    public final AlertDialog dialog;

    public DialogSizeAdjuster(HomeScrollingActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        HomeScrollingActivity activity = this.activity;
        Dialog dialog = this.dialog;
        // The window can be null, and then the dialog keeps its default size.
        Window window = dialog.getWindow();
        if (window != null) {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            // Screen width comes from the activity's display, not from the dialog.
            activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            // The cast drops the fraction: 1080 px gives 918, and 1081 px gives 918.85, which
            // becomes 918.
            int width = (int)(displayMetrics.widthPixels * 0.85);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = width;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.gravity = Gravity.CENTER;
            // The edited attributes only take effect once they are written back to the window.
            window.setAttributes(layoutParams);
        }
    }
}
