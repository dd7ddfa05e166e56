/*
 * Lets the user scrub the Joyful activity's media player with a seek bar, turning only user drags
 * into seeks.
 */
package app.settings;

import android.media.MediaPlayer;
import android.util.Log;
import android.widget.SeekBar;

import com.smart.cross6.rosary.JoyfulActivityInVideo;

public final class JoyfulSeekListener implements SeekBar.OnSeekBarChangeListener {

    public JoyfulSeekListener(JoyfulActivityInVideo activityInVideo) {
        this.video = activityInVideo;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        // Programmatic progress changes report z as false and are ignored, so moving the bar from
        // code never seeks.
        if (z) {
            MediaPlayer mediaPlayer = video.mediaPlayer;
            if (mediaPlayer != null) {
                try {
                    // seekTo takes milliseconds, so the bar's maximum must be in the same scale as
                    // the track; seeking in an invalid player state is logged and dropped.
                    mediaPlayer.seekTo(i);
                } catch (IllegalStateException e) {
                    Log.e("TAG", "Cannot seek to position, media player is in illegal state", e);
                }
            }
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }

    public final JoyfulActivityInVideo video;
}
