/*
 * Applies a chosen verse background color by saving it under "backgroundColor" in the private
 * "Setting" preferences, giving it to the verse adapter, redrawing the list and closing the picker
 * dialog.
 */
package app.data;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.smart.cross6.bible_nrsvce.RevisedVerseActivity;

public final class ColorPickClickListener implements View.OnClickListener {
	public final RevisedVerseActivity activity;
	public final String color;
	public final Dialog dialog;
	
	@Override public final void onClick(View v) {
		
		SharedPreferences.Editor edit = activity.getSharedPreferences("Setting", Context.MODE_PRIVATE).edit();
		edit.putString("backgroundColor", color);
		// apply writes to storage in the background, so the adapter is updated at once without
		// waiting for the save.
		edit.apply();
		
		activity.verseAdapter.backgroundColor = color;
		activity.verseAdapter.notifyDataSetChanged();
		dialog.dismiss();
	}
	
	public ColorPickClickListener(RevisedVerseActivity activity, String color, Dialog dialog) {
		
		this.activity = activity;
		this.color = color;
		this.dialog = dialog;
	}
}
