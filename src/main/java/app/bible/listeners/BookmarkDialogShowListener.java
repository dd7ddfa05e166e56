/*
 * Restyles the bookmark options dialog once it is shown: no dimming, a transparent background,
 * nearly full screen width, a fixed height, pinned to the top and moved to sit just under the
 * verse row it belongs to. It looks the row up in the activity's recyclerView, so the positioning
 * step only applies while that row is laid out; otherwise it is skipped.
 */
package app.bible.listeners;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.RecyclerView;

import com.smart.cross6.bible_njb.VerseActivity;

public final class BookmarkDialogShowListener implements DialogInterface.OnShowListener {
    public final VerseActivity activity;
    public final AlertDialog dialog;
    public final int anchorPosition;

    public BookmarkDialogShowListener(int anchorPosition, AlertDialog dialog, VerseActivity activity) {
        this.activity = activity;
        this.dialog = dialog;
        this.anchorPosition = anchorPosition;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        VerseActivity vActivity = activity;
        Dialog localDialog = dialog;
        int anchorPosition = this.anchorPosition;

        Window dialogWindow = localDialog.getWindow();
        // A null window leaves the dialog unchanged.
        if (dialogWindow != null) {
            // Disable background dimming
            WindowManager.LayoutParams params = localDialog.getWindow().getAttributes();
            // FLAG_DIM_BEHIND is set with a dim amount of zero, so the area behind the dialog
            // stays undimmed.
            params.dimAmount = 0.0f;
            localDialog.getWindow().setAttributes(params);
            localDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

            // Make background transparent
            dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            // Set width and gravity
            DisplayMetrics metrics = new DisplayMetrics();
            vActivity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
            // For example, a 1080 px wide display gives 1026 px.
            int width = (int) (metrics.widthPixels * 0.95);

            WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
            layoutParams.width = width;
            // Window sizes are in pixels, so this height does not scale with screen density.
            layoutParams.height = 250;
            layoutParams.gravity = Gravity.TOP;

            // Position dialog below the adapter item
            RecyclerView.ViewHolder viewHolder = vActivity.recyclerView.findViewHolderForAdapterPosition(anchorPosition);
            if (viewHolder != null) {
                View anchorView = viewHolder.itemView;
                int[] location = new int[2];
                anchorView.getLocationOnScreen(location);
                int anchorX = location[0];
                int anchorY = location[1];
                int anchorHeight = anchorView.getHeight();
                int dialogOffset = 5;

                layoutParams.x = anchorX;
                // For example, a row at screen y 400 that is 120 px tall puts the dialog's top at
                // 525.
                layoutParams.y = anchorY + anchorHeight + dialogOffset;

                // setAttributes is only called here, once a row has been found.
                dialogWindow.setAttributes(layoutParams);
            }
        }
    }
}
