/*
 * Styles a verse's action dialog once it is shown: the window becomes transparent and undimmed,
 * 95% of the display width and 250 px tall, anchored to the top. If the verse's row currently has
 * a view holder, the dialog is moved to just below that row.
 */
package app.data;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.RecyclerView;

import com.smart.cross6.bible_nrsvce.RevisedVerseActivity;

public final class DialogPositionListener implements DialogInterface.OnShowListener {
	public final RevisedVerseActivity activity;
	public final AlertDialog dialog;
	public final int position;
	
	public DialogPositionListener(int position, AlertDialog dialog, RevisedVerseActivity activity) {
		
		this.activity = activity;
		this.dialog = dialog;
		this.position = position;
	}
	
	@Override public final void onShow(DialogInterface dialogInterface) {
		
		Window window = dialog.getWindow();
		if (window != null) {
			WindowManager.LayoutParams dimParams = dialog.getWindow().getAttributes();
			// Setting dimAmount to 0 while FLAG_DIM_BEHIND is set keeps the flag on but darkens
			// nothing behind the dialog.
			dimParams.dimAmount = 0.0f;
			dialog.getWindow().setAttributes(dimParams);
			dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
			window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			
			DisplayMetrics metrics = new DisplayMetrics();
			activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
			// For example, a display 1080 px wide gives a width of 1026 px.
			int width = (int) (metrics.widthPixels * 0.95);
			
			WindowManager.LayoutParams params = window.getAttributes();
			params.width = width;
			params.height = 250;
			params.gravity = Gravity.TOP;
			
			// Place the dialog just below the selected verse
			RecyclerView.ViewHolder holder = activity.verseRecycler.findViewHolderForAdapterPosition(position);
			// The holder is null when the row is not laid out, for example when it is scrolled off
			// screen, and then setAttributes is not called.
			if (holder != null) {
				View itemView = holder.itemView;
				int[] location = new int[2];
				itemView.getLocationOnScreen(location);
				int x = location[0];
				int top = location[1];
				// With gravity TOP, y is measured from the top of the screen; a row at top 400
				// with height 120 gives y = 525, 5 px below the row.
				int y = itemView.getHeight() + top + 5;
				params.x = x;
				params.y = y;
				window.setAttributes(params);
			}
		}
	}
}
