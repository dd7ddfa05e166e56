/*
 * Dialog click handler whose behaviour is chosen by the action code given at construction, with
 * target cast to the type that action needs. Action 0 deletes all rows of the bookmarks table and
 * opens BookActivity, and action 1 shows a cancellation toast. Any other code treats the clicked
 * item index as a playback-speed choice for a JoyfulActivityInVideo. It applies that speed to the
 * activity's media player, shows it on the speed button and saves it in shared preferences.
 */
package app.bible.listeners;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import android.widget.Toast;

import com.smart.cross6.bible_njb.BookActivity;
import com.smart.cross6.bible_njb.BookmarkClearDialog;
import com.smart.cross6.bible_njb.BookmarkDialogListener;
import com.smart.cross6.bible_rsv.ConfirmDeleteDialogFragment;
import com.smart.cross6.bible_rsv.DeleteConfirmCallback;
import com.smart.cross6.rosary.JoyfulActivityInVideo;

public final class DialogActionListener implements
        DialogInterface.OnClickListener {

    public final int action; // Store the action type
    public final Object target; // Store a reference to a relevant object

    /**
     * The action and target must agree: a target of another type than the chosen action expects
     * fails with ClassCastException on click.
     */
    public DialogActionListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (action) {
            case 0: // Clear bookmark data
                BookmarkClearDialog clearDialog = (BookmarkClearDialog) target;
                if (clearDialog.adapter != null) {
                    BookmarkDialogListener clearAction = (BookmarkDialogListener) clearDialog.adapter;
                    // A delete with a null where clause removes every row, and the database is
                    // closed straight after.
                    SQLiteDatabase db = clearAction.activity.dbHelper.getWritableDatabase();
                    db.delete("bookmarks", null, null);
                    db.close();
                }
                // Navigation happens even when the dialog has no adapter and nothing was deleted.
                clearDialog.startActivity(new Intent(clearDialog.getActivity(), BookActivity.class));
                break;

            case 1: // Handle deletion cancellation
                ConfirmDeleteDialogFragment deleteDialog = (ConfirmDeleteDialogFragment) target;
                if (deleteDialog.deleteListener != null) {
                    Toast.makeText(((DeleteConfirmCallback) deleteDialog.deleteListener).activity, "Deletion cancelled", Toast.LENGTH_SHORT).show();
                }
                break;
		default:
			JoyfulActivityInVideo joyfulActivity = (JoyfulActivityInVideo) target;
			// Set the playback speed based on the selected item
			float newSpeed;
			// which is the index of the chosen list item: 0 to 6 map to 0.7 through 1.3 in steps
			// of 0.1, so which 2 gives 0.9 and the button reads "0.9x". Any other index falls back
			// to 1.0.
			switch (which) {
				case 0:
					newSpeed = 0.7f;
					joyfulActivity.speedButton.setText(String.format("%sx", newSpeed));
					break;
				case 1:
					newSpeed = 0.8f;
					joyfulActivity.speedButton.setText(String.format("%sx", newSpeed));
					break;
				case 2:
					newSpeed = 0.9f;
					joyfulActivity.speedButton.setText(String.format("%sx", newSpeed));
					break;
				case 3:
					newSpeed = 1.0f;
					joyfulActivity.speedButton.setText(String.format("%sx", newSpeed));
					break;
				case 4:
					newSpeed = 1.1f;
					joyfulActivity.speedButton.setText(String.format("%sx", newSpeed));
					break;
				case 5:
					newSpeed = 1.2f;
					joyfulActivity.speedButton.setText(String.format("%sx", newSpeed));
					break;
				case 6:
					newSpeed = 1.3f;
					joyfulActivity.speedButton.setText(String.format("%sx", newSpeed));
					break;
				default:
					newSpeed = 1.0f;
					joyfulActivity.speedButton.setText(String.format("%sx", newSpeed));
					break;
			}

			// Set the playback speed.
			joyfulActivity.playbackSpeed = newSpeed;
			// The chosen speed is recorded on the activity before any check, so it is kept even
			// when the player is missing or rejects it.
			if (joyfulActivity.mediaPlayer == null) {
				Log.w("TAG", "Media player is null, cannot set playback speed.");
				Toast.makeText(joyfulActivity, "Media player is not initialized", Toast.LENGTH_SHORT).show();
			} else if (newSpeed <= 0) {
				// Check if the new speed is valid.
				Log.w("TAG", "Invalid playback speed: " + newSpeed + ". Speed must be positive.");
				Toast.makeText(joyfulActivity, "Invalid playback speed", Toast.LENGTH_SHORT).show();
			} else {
			try {
				// Try to set the new playback speed.
				android.media.PlaybackParams playbackParams = new android.media.PlaybackParams();
				playbackParams.setSpeed(newSpeed);
				// setPlaybackParams applies the speed to the current player. The catches below
				// stop a rejection from escaping the click handler and report it with a toast
				// instead.
				joyfulActivity.mediaPlayer.setPlaybackParams(playbackParams);

			} catch (IllegalArgumentException e) {
				// Handle exception if the mediaPlayer does not support playback with speed changes.
				Log.e("TAG", "IllegalArgumentException setting playback speed: " + newSpeed, e);
				Toast.makeText(joyfulActivity, "Unsupported playback speed", Toast.LENGTH_SHORT).show();
			} catch (IllegalStateException e) {
					Log.e("TAG", "IllegalStateException setting playback speed: " + newSpeed, e);
				Toast.makeText(joyfulActivity, "Media player is in an invalid state", Toast.LENGTH_SHORT).show();
			} catch (Exception e){
					Log.e("TAG", "Error setting playback speed: " + newSpeed, e);
				Toast.makeText(joyfulActivity, "Error setting playback speed", Toast.LENGTH_SHORT).show();
			}
			}
			// Update the speed button text
			joyfulActivity.speedButton.setText(String.format("%sx", newSpeed));

			// Save the selected speed to SharedPreferences
			SharedPreferences prefss = joyfulActivity.getSharedPreferences("PlaybackSettings", Context.MODE_PRIVATE);
			// The speed is saved under PlaybackSettings/PlaybackSpeed on every speed path, even
			// when applying it failed, so the stored value matches the button text.
			SharedPreferences.Editor editor = prefss.edit();
			editor.putFloat("PlaybackSpeed", newSpeed); // Save the new speed
			editor.apply(); // Apply changes asynchronously

			// Dismiss the dialog
			dialog.dismiss();
			// Only the speed path calls dismiss here; actions 0 and 1 do not call it themselves.
			break;
    }}}
