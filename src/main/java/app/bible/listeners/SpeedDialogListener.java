/*
 * Dialog click handler chosen by action code. Action 0 shows a deletion-cancelled toast through a
 * BookmarkClearDialog's adapter, and any other code applies the clicked list index as a playback
 * speed to a SorrowfulActivityInvideo. The speed path follows the same steps as
 * DialogActionListener's default case. It picks the speed, stores it on the activity, tries it on
 * the media player, updates the speed button, saves it in PlaybackSettings and dismisses the
 * dialog.
 */
package app.bible.listeners;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import com.smart.cross6.bible_njb.BookmarkClearDialog;
import com.smart.cross6.bible_njb.BookmarkDialogListener;
import com.smart.cross6.rosary.SorrowfulActivityInvideo;

public final class SpeedDialogListener implements DialogInterface.OnClickListener {

	public final int action;
	public final Object target;

	/**
	 * The target must match the action: a BookmarkClearDialog for 0 and a SorrowfulActivityInvideo
	 * otherwise, or the cast on click throws ClassCastException.
	 */
	public SpeedDialogListener(int action, Object target) {
		this.action = action;
		this.target = target;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		switch (action) {
			case 0:
				BookmarkClearDialog clearDialog = (BookmarkClearDialog) target;
				// No toast appears when the dialog has no adapter.
				if (clearDialog.adapter != null) {
					BookmarkDialogListener clearAction = (BookmarkDialogListener) clearDialog.adapter;
					Toast.makeText(clearAction.activity, "Deletion cancelled", Toast.LENGTH_SHORT).show();
				}
				break;
			default:
				SorrowfulActivityInvideo sorrowfulActivity = (SorrowfulActivityInvideo) target;
				// Set the playback speed based on the selected item
				float newSpeed;
				// Indexes 0 to 6 give 0.7 to 1.3 in steps of 0.1, so which 6 gives 1.3 and the
				// button reads "1.3x". Unknown indexes give 1.0.
				switch (which) {
					case 0:
						newSpeed = 0.7f;
						sorrowfulActivity.speedButton.setText(String.format("%sx", newSpeed));
						break;
					case 1:
						newSpeed = 0.8f;
						sorrowfulActivity.speedButton.setText(String.format("%sx", newSpeed));
						break;
					case 2:
						newSpeed = 0.9f;
						sorrowfulActivity.speedButton.setText(String.format("%sx", newSpeed));
						break;
					case 3:
						newSpeed = 1.0f;
						sorrowfulActivity.speedButton.setText(String.format("%sx", newSpeed));
						break;
					case 4:
						newSpeed = 1.1f;
						sorrowfulActivity.speedButton.setText(String.format("%sx", newSpeed));
						break;
					case 5:
						newSpeed = 1.2f;
						sorrowfulActivity.speedButton.setText(String.format("%sx", newSpeed));
						break;
					case 6:
						newSpeed = 1.3f;
						sorrowfulActivity.speedButton.setText(String.format("%sx", newSpeed));
						break;
					default:
						newSpeed = 1.0f;
						sorrowfulActivity.speedButton.setText(String.format("%sx", newSpeed));
						break;
				}

				// Set the playback speed.
				sorrowfulActivity.playbackSpeed = newSpeed;
				// playbackSpeed is set before this check, so the activity keeps the choice even if
				// no player exists yet.
				if (sorrowfulActivity.mediaPlayer == null) {
					Log.w("TAG", "Media player is null, cannot set playback speed.");
					Toast.makeText(sorrowfulActivity, "Media player is not initialized", Toast.LENGTH_SHORT).show();
				} else if (newSpeed <= 0) {
					// Check if the new speed is valid.
					Log.w("TAG", "Invalid playback speed: " + newSpeed + ". Speed must be positive.");
					Toast.makeText(sorrowfulActivity, "Invalid playback speed", Toast.LENGTH_SHORT).show();
				} else {
				try {
					// Try to set the new playback speed.
					android.media.PlaybackParams playbackParams = new android.media.PlaybackParams();
					playbackParams.setSpeed(newSpeed);
					// Failures from the player are caught and turned into toasts, so the flow
					// still reaches the save step and dismisses the dialog.
					sorrowfulActivity.mediaPlayer.setPlaybackParams(playbackParams);

				} catch (IllegalArgumentException e) {
					// Handle exception if the mediaPlayer does not support playback with speed changes.
					Log.e("TAG", "IllegalArgumentException setting playback speed: " + newSpeed, e);
					Toast.makeText(sorrowfulActivity, "Unsupported playback speed", Toast.LENGTH_SHORT).show();
				} catch (IllegalStateException e) {
					Log.e("TAG", "IllegalStateException setting playback speed: " + newSpeed, e);
					Toast.makeText(sorrowfulActivity, "Media player is in an invalid state", Toast.LENGTH_SHORT).show();
				} catch (Exception e){
					Log.e("TAG", "Error setting playback speed: " + newSpeed, e);
					Toast.makeText(sorrowfulActivity, "Error setting playback speed", Toast.LENGTH_SHORT).show();
				}
				}
				// Update the speed button text
				sorrowfulActivity.speedButton.setText(String.format("%sx", newSpeed));

				// Save the selected speed to SharedPreferences
				SharedPreferences prefss = sorrowfulActivity.getSharedPreferences("PlaybackSettings", Context.MODE_PRIVATE);
				// This writes the same PlaybackSettings key as DialogActionListener, so both
				// handlers store one shared speed value.
				SharedPreferences.Editor editor = prefss.edit();
				editor.putFloat("PlaybackSpeed", newSpeed); // Save the new speed
				editor.apply(); // Apply changes asynchronously

				// Dismiss the dialog
				dialog.dismiss();
				break;
		}}}
