/*
 * Restyles an AlertDialog as it appears so that it floats, undimmed and with a transparent
 * background, as a wide, short strip just under the verse row at a given adapter position. It
 * sizes the window from the display width. When that row is on screen, it sets the window's offset
 * from the row's screen location.
 */
package app.adapters;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.RecyclerView;

import com.smart.cross6.bible_rsv.RevisedStandardVerseActivity;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final RevisedStandardVerseActivity activity;
    public final AlertDialog dialog;
    public final int position;

    public DialogShowListener(int position, AlertDialog dialog, RevisedStandardVerseActivity activity) {
        this.activity = activity;
        this.dialog = dialog;
        this.position = position;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
            // A zero dim amount keeps the verse list behind the dialog fully visible while it is
            // open.
            attributes.dimAmount = 0.0F;
            dialog.getWindow().setAttributes(attributes);
            dialog.getWindow().addFlags(2);
            window.setBackgroundDrawable(new ColorDrawable(0));
            DisplayMetrics metrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
            // Example: a display 1080 pixels wide gives a dialog 1026 pixels wide.
            int width = (int) (metrics.widthPixels * 0.95);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = width;
            params.height = 250;
            params.gravity = 48;
            // Place the dialog just below the selected verse row
            RecyclerView.ViewHolder holder = activity.recyclerView.findViewHolderForAdapterPosition(position);
            if (holder != null) {
                View itemView = holder.itemView;
                int[] location = new int[2];
                itemView.getLocationOnScreen(location);
                int x = location[0];
                int top = location[1];
                // Example: a row whose top is at 400 pixels and which is 120 pixels tall puts the
                // dialog at y 525, 5 pixels below it.
                int y = itemView.getHeight() + top + 5;
                params.x = x;
                params.y = y;
                window.setAttributes(params);
            }
        }
    }
}
