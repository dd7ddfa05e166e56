/*
 * One dialog click listener that serves two dialogs, chosen by mode. Mode 0 confirms deleting
 * every bookmark, and any other mode applies a video playback speed picked from a list. target is
 * cast to ConfirmDeleteDialog or LuminousActivityInVideo to match the mode, so a mismatched pair
 * throws ClassCastException. In speed mode, the chosen speed updates the activity's button label
 * and playbackSpeed field, is applied to its MediaPlayer when possible, and is saved to
 * preferences in every case.
 */
package app.data;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import com.smart.cross6.bible_nrsvce.BookmarksDeleteListener;
import com.smart.cross6.bible_nrsvce.ConfirmDeleteDialog;
import com.smart.cross6.bible_nrsvce.RevisedBookActivity;
import com.smart.cross6.rosary.LuminousActivityInVideo;

public final class DialogOptionListener implements DialogInterface.OnClickListener {
    public final Object target;
    public final int mode;

    public DialogOptionListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.mode) {
            case 0:
                ConfirmDeleteDialog confirmDeleteDialog = (ConfirmDeleteDialog) this.target;
                ConfirmDeleteDialog.DeleteConfirmListener deleteConfirmListener = confirmDeleteDialog.confirmListener;
                if (deleteConfirmListener != null) {
                    BookmarksDeleteListener bookmarksDeleteListener = (BookmarksDeleteListener) deleteConfirmListener;
                    SQLiteDatabase db = bookmarksDeleteListener.bookmarksActivity.databaseHelper.getWritableDatabase();
                    // A null where clause deletes every row in the bookmarks table.
                    db.delete("bookmarks", null, null);
                    db.close();
                }
                // Navigation happens even when no confirm listener is set, in which case nothing
                // was deleted.
                Intent intent = new Intent(confirmDeleteDialog.getActivity(), RevisedBookActivity.class);
                confirmDeleteDialog.startActivity(intent);
                break;
            default:
                LuminousActivityInVideo activity = (LuminousActivityInVideo) this.target;
                float speed = 1.0f;
                // which is the index of the chosen list item: 0→0.7, 1→0.8, 2→0.9, 4→1.1, 5→1.2,
                // 6→1.3. Index 3, or any other index, keeps the default 1.0.
                switch(which) {
                    case 0: {
                        speed = 0.7f;
                        break;
                    }
                    case 1: {
                        speed = 0.8f;
                        break;
                    }
                    case 2: {
                        speed = 0.9f;
                        break;
                    }
                    case 4: {
                        speed = 1.1f;
                        break;
                    }
                    case 5: {
                        speed = 1.2f;
                        break;
                    }
                    case 6: {
                        speed = 1.3f;
                        break;
                    }
                }
                // Float formatting gives labels such as "1.2x" for index 5 or "1.0x" for index 3.
                String text = String.format("%sx", speed);
                TextView speedBtn = activity.speedButton;
                speedBtn.setText(text);
                activity.playbackSpeed = speed;
                String msg = null;
                // Each failed check only records a message, so at most one toast is shown, below.
                if (activity.mediaPlayer == null) {
                    Log.w("TAG", "Media player is null, cannot set playback speed.");
                    msg = "Media player is not initialized";
                } else if (speed <= 0f) {
                    Log.w("TAG", "Invalid playback speed: " + speed + ". Speed must be positive.");
                    msg = "Invalid playback speed";
                } else {
                    try {
                        PlaybackParams playbackParams = new PlaybackParams();
                        playbackParams.setSpeed(speed);
                        MediaPlayer player = activity.mediaPlayer;
                        // PlaybackParams needs API 23 or later; the catches below map each failure
                        // type to its own user message.
                        player.setPlaybackParams(playbackParams);
                    } catch (IllegalArgumentException e) {
                        Log.e("TAG", "IllegalArgumentException setting playback speed: " + speed, (Throwable)e);
                        msg = "Unsupported playback speed";
                    } catch (IllegalStateException e2) {
                        Log.e("TAG", "IllegalStateException setting playback speed: " + speed, (Throwable)e2);
                        msg = "Media player is in an invalid state";
                    } catch (Exception e3) {
                        Log.e("TAG", "Error setting playback speed: " + speed, (Throwable)e3);
                        msg = "Error setting playback speed";
                    }
                }
                if (msg != null) {
                    Context context = (Context)activity;
                    Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                }
                speedBtn = activity.speedButton;
                String text2 = String.format("%sx", speed);
                speedBtn.setText(text2);
                // The speed is saved under PlaybackSpeed even when it could not
                // be applied to the player.
                SharedPreferences.Editor editor = activity.getSharedPreferences("PlaybackSettings", Context.MODE_PRIVATE).edit();
                editor.putFloat("PlaybackSpeed", speed);
                editor.apply();
                // The dialog is dismissed explicitly after the speed has been handled.
                dialog.dismiss();
                break;
        }
    }
}
