/*
 * Runs when the verse options dialog appears and rewrites its window attributes. It gives the
 * window a transparent background, no dimming, near-full width, and a top-gravity position taken
 * from the tapped row's screen location.
 */
package reader;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.RecyclerView;

import com.smart.cross6.bible.VerseActivity;

/**
 * Places the verse options dialog, undimmed and 95% wide, just below the tapped row (as the NJB
 * BookmarkDialogShowListener does).
 */
public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final int position;
    public final AlertDialog dialog;
    public final VerseActivity activity;

    public DialogShowListener(int position, AlertDialog dialog, VerseActivity activity) {
        this.position = position;
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        params.dimAmount = 0.0f;
        // On a 1080 px wide screen the dialog gets 1026 px. The cast drops any fraction.
        params.width = (int) (activity.getResources().getDisplayMetrics().widthPixels * 0.95);
        params.gravity = Gravity.TOP;
        RecyclerView.ViewHolder holder = activity.recyclerView.findViewHolderForAdapterPosition(position);
        // If the row has scrolled off or is not laid out, no holder is found and the dialog keeps
        // default offsets at the top edge.
        if (holder != null) {
            View anchor = holder.itemView;
            int[] location = new int[2];
            anchor.getLocationOnScreen(location);
            params.x = location[0];
            // With TOP gravity, y is an offset from the top. A row at 400 with height 120 places
            // the dialog at 525.
            params.y = location[1] + anchor.getHeight() + 5;
        }
        window.setAttributes(params);
    }
}
