/*
 * Handles a pick from a playback-speed list dialog. The clicked index maps to one of seven speeds,
 * 0.7x to 1.3x in steps of 0.1, and any other index maps to 1.0x. The chosen speed goes to the
 * owning activity's speed button label and playbackSpeed field. It is then applied to playback and
 * saved as the float "PlaybackSpeed" in the private "PlaybackSettings" preferences, and finally
 * the dialog is dismissed. Kind 0 sets it on a DivineMercyAudioActivity's MediaPlayer with its own
 * error handling; other kinds pass it to GloriousActivityInVideo.setPlaybackSpeed.
 */
package playback;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.media.PlaybackParams;
import android.widget.Toast;

import com.smart.cross6.divine.DivineMercyAudioActivity;
import com.smart.cross6.rosary.GloriousActivityInVideo;
import android.content.Context;
import androidx.appcompat.app.AppCompatActivity;

public final class PlaybackSpeedListener implements DialogInterface.OnClickListener {
    /**
     * 0 selects the DivineMercyAudioActivity branch, and any other value casts the activity to
     * GloriousActivityInVideo. The kind must therefore match the activity passed in, or a
     * ClassCastException is thrown on click.
     */
    public final int kind;

    public final AppCompatActivity activity;

    public PlaybackSpeedListener(AppCompatActivity baseActivity, int i) {
        this.kind = i;
        this.activity = baseActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        String string;
        float f;
        switch (this.kind) {
            case 0:
                DivineMercyAudioActivity divineMercyAudioActivity = (DivineMercyAudioActivity) this.activity;
                // i is the position of the clicked item: 4 gives 1.1f and the label "1.1x".
                // Because %s prints the boxed float's toString, 1.0f shows as "1.0x", not "1x".
                // Any index outside 0 to 6 falls to the default of 1.0.
                switch (i) {
                    case 0:
                        string = String.format("%sx", 0.7f);
                        f = 0.7f;
                        break;
                    case 1:
                        string = String.format("%sx", 0.8f);
                        f = 0.8f;
                        break;
                    case 2:
                        string = String.format("%sx", 0.9f);
                        f = 0.9f;
                        break;
                    case 3:
                        string = String.format("%sx", 1.0f);
                        f = 1.0f;
                        break;
                    case 4:
                        string = String.format("%sx", 1.1f);
                        f = 1.1f;
                        break;
                    case 5:
                        string = String.format("%sx", 1.2f);
                        f = 1.2f;
                        break;
                    case 6:
                        string = String.format("%sx", 1.3f);
                        f = 1.3f;
                        break;
                    default:
                        string = String.format("%sx", 1.0f);
                        f = 1.0f;
                        break;
                }
                // The label and field are updated before the player is checked, so they show the
                // new speed even when the player is missing or rejects it.
                divineMercyAudioActivity.speedButton.setText(string);
                divineMercyAudioActivity.playbackSpeed = f;
                // A null player only logs a warning and shows a toast; execution continues, so the
                // speed is still saved and the dialog still closes.
                if (divineMercyAudioActivity.mediaPlayer == null) {
                    android.util.Log.w("TAG", "Media player is null, cannot set playback speed.");
                    Toast.makeText(divineMercyAudioActivity, "Media player is not initialized", Toast.LENGTH_SHORT).show();
                } else if (f <= 0.0f) {
                    android.util.Log.w("TAG", "Invalid playback speed: " + f + ". Speed must be positive.");
                    Toast.makeText(divineMercyAudioActivity, "Invalid playback speed", Toast.LENGTH_SHORT).show();
                } else {
                    // The new PlaybackParams sets only the speed. setPlaybackParams can throw
                    // IllegalArgumentException for a speed the player cannot use, or
                    // IllegalStateException when the player's current state does not allow the
                    // call.
                    try {
                        PlaybackParams playbackParams = new PlaybackParams();
                        playbackParams.setSpeed(f);
                        divineMercyAudioActivity.mediaPlayer.setPlaybackParams(playbackParams);
                    } catch (IllegalArgumentException e) {
                        android.util.Log.e("TAG", "IllegalArgumentException setting playback speed: " + f, e);
                        Toast.makeText(divineMercyAudioActivity, "Unsupported playback speed", Toast.LENGTH_SHORT).show();
                    } catch (IllegalStateException e2) {
                        android.util.Log.e("TAG", "IllegalStateException setting playback speed: " + f, e2);
                        Toast.makeText(divineMercyAudioActivity, "Media player is in an invalid state", Toast.LENGTH_SHORT).show();
                    } catch (Exception e3) {
                        android.util.Log.e("TAG", "Error setting playback speed: " + f, e3);
                        Toast.makeText(divineMercyAudioActivity, "Error setting playback speed", Toast.LENGTH_SHORT).show();
                    }
                }
                divineMercyAudioActivity.speedButton.setText(String.format("%sx", Float.valueOf(f)));
                // apply() writes asynchronously. The value is saved even
                // when applying it to the player failed.
                SharedPreferences.Editor edit = divineMercyAudioActivity.getSharedPreferences("PlaybackSettings", Context.MODE_PRIVATE).edit();
                edit.putFloat("PlaybackSpeed", f);
                edit.apply();
                // Reached on every path through this branch, including after a failed apply or a
                // null player.
                dialogInterface.dismiss();
                return;
            default:
                GloriousActivityInVideo gloriousActivityInVideo = (GloriousActivityInVideo) this.activity;
                // Same index-to-speed table as kind 0, but each case writes the label and the
                // playbackSpeed field directly.
                switch (i) {
                    case 0:
                        gloriousActivityInVideo.speedButton.setText(String.format("%sx", 0.7f));
                        gloriousActivityInVideo.playbackSpeed = 0.7f;
                        break;
                    case 1:
                        gloriousActivityInVideo.speedButton.setText(String.format("%sx", 0.8f));
                        gloriousActivityInVideo.playbackSpeed = 0.8f;
                        break;
                    case 2:
                        gloriousActivityInVideo.speedButton.setText(String.format("%sx", 0.9f));
                        gloriousActivityInVideo.playbackSpeed = 0.9f;
                        break;
                    case 3:
                        gloriousActivityInVideo.speedButton.setText(String.format("%sx", 1.0f));
                        gloriousActivityInVideo.playbackSpeed = 1.0f;
                        break;
                    case 4:
                        gloriousActivityInVideo.speedButton.setText(String.format("%sx", 1.1f));
                        gloriousActivityInVideo.playbackSpeed = 1.1f;
                        break;
                    case 5:
                        gloriousActivityInVideo.speedButton.setText(String.format("%sx", 1.2f));
                        gloriousActivityInVideo.playbackSpeed = 1.2f;
                        break;
                    case 6:
                        gloriousActivityInVideo.speedButton.setText(String.format("%sx", 1.3f));
                        gloriousActivityInVideo.playbackSpeed = 1.3f;
                        break;
                    default:
                        gloriousActivityInVideo.speedButton.setText(String.format("%sx", 1.0f));
                        gloriousActivityInVideo.playbackSpeed = 1.0f;
                        break;
                }
                // Keep the chosen speed locally; the setter below may change the field.
                f = gloriousActivityInVideo.playbackSpeed;
                // Applying the speed to playback, and any error handling, happen inside the
                // activity's setPlaybackSpeed. After it returns, the label is rewritten from the
                // local copy, and that copy is the value saved.
                gloriousActivityInVideo.setPlaybackSpeed(f);
                gloriousActivityInVideo.speedButton.setText(String.format("%sx", Float.valueOf(f)));
                SharedPreferences.Editor edit2 = gloriousActivityInVideo.getSharedPreferences("PlaybackSettings", Context.MODE_PRIVATE).edit();
                edit2.putFloat("PlaybackSpeed", f);
                edit2.apply();
                dialogInterface.dismiss();
                return;
        }
    }
}
