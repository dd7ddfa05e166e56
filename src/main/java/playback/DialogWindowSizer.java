/*
 * Sizes and styles an AlertDialog's window when the dialog is shown. The listener holds the owning
 * activity, the dialog and a kind. Both kinds do the same window work; they differ only in which
 * activity class the owner is cast to before its window manager is read for the screen width. The
 * size is written into the live window attributes, so it replaces whatever width the dialog had
 * before showing.
 */
package playback;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;

import com.smart.cross6.divine.DivineMercyAudioActivity;
import com.smart.cross6.rosary.GloriousActivityInVideo;
import androidx.appcompat.app.AppCompatActivity;

public final class DialogWindowSizer implements DialogInterface.OnShowListener {
    /**
     * 0 expects a DivineMercyAudioActivity owner and any other value a GloriousActivityInVideo; an
     * owner of the wrong class throws ClassCastException inside onShow.
     */
    public final int kind;

    public final AppCompatActivity owner;

    public final AlertDialog dialog;

    public DialogWindowSizer(AppCompatActivity baseActivity, AlertDialog alertDialog, int i) {
        this.kind = i;
        this.owner = baseActivity;
        this.dialog = alertDialog;
    }

    // Shows the dialog undimmed on a transparent background at 88% of the screen width.
    @Override
    public final void onShow(DialogInterface dialogInterface) {
        switch (this.kind) {
            case 0:
                Activity divineMercyAudioActivity = (DivineMercyAudioActivity) this.owner;
                Dialog dialog = this.dialog;
                Window window = dialog.getWindow();
                // With no window there is nothing to size, so the method returns without changing
                // anything.
                if (window != null) {
                    WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
                    attributes.dimAmount = 0.0f;
                    dialog.getWindow().setAttributes(attributes);
                    // 2 is WindowManager.LayoutParams.FLAG_DIM_BEHIND, whose strength comes from
                    // the dimAmount of 0 set just above.
                    dialog.getWindow().addFlags(2);
                    window.setBackgroundDrawable(new ColorDrawable(0));
                    DisplayMetrics displayMetrics = new DisplayMetrics();
                    divineMercyAudioActivity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                    // The cast truncates rather than rounds: a 1080-pixel-wide display gives 1080
                    // × 0.88 = 950.4, stored as 950. The width is read from the owner's default
                    // display, not from the dialog.
                    int i2 = (int) (((double) displayMetrics.widthPixels) * 0.88d);
                    WindowManager.LayoutParams attributes2 = window.getAttributes();
                    attributes2.width = i2;
                    // -2 is WRAP_CONTENT, so the height follows the content, and gravity 17 is
                    // Gravity.CENTER, which centres the narrowed window.
                    attributes2.height = -2;
                    attributes2.gravity = 17;
                    window.setAttributes(attributes2);
                    return;
                }
                return;
            // Same steps as kind 0, with the screen width read through a GloriousActivityInVideo
            // owner.
            default:
                Activity gloriousActivityInVideo = (GloriousActivityInVideo) this.owner;
                Dialog dialog2 = this.dialog;
                Window window2 = dialog2.getWindow();
                if (window2 != null) {
                    WindowManager.LayoutParams attributes3 = dialog2.getWindow().getAttributes();
                    attributes3.dimAmount = 0.0f;
                    dialog2.getWindow().setAttributes(attributes3);
                    dialog2.getWindow().addFlags(2);
                    window2.setBackgroundDrawable(new ColorDrawable(0));
                    DisplayMetrics displayMetrics2 = new DisplayMetrics();
                    gloriousActivityInVideo.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics2);
                    int i4 = (int) (((double) displayMetrics2.widthPixels) * 0.88d);
                    WindowManager.LayoutParams attributes4 = window2.getAttributes();
                    attributes4.width = i4;
                    attributes4.height = -2;
                    attributes4.gravity = 17;
                    window2.setAttributes(attributes4);
                    return;
                }
                return;
        }
    }
}
