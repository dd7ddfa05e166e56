/*
 * Lets the user scrub the activity's current media player with a seek bar; the touch start and
 * stop callbacks do nothing.
 */
package app.settings;

import android.media.MediaPlayer;
import android.util.Log;
import android.widget.SeekBar;

import com.smart.cross6.rosary.SorrowfulActivityInvideo;

public final class SeekListener implements SeekBar.OnSeekBarChangeListener {
    public final SorrowfulActivityInvideo activity;

    public SeekListener(SorrowfulActivityInvideo sorrowfulActivityInvideo) {
        this.activity = sorrowfulActivityInvideo;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        MediaPlayer mediaPlayer;
        // Only changes made by the user seek. Progress set from code is ignored, so updating the
        // bar during playback does not feed back into seekTo. The value reaches seekTo unchanged,
        // so it counts milliseconds and the bar's range must match the track.
        if (z && (mediaPlayer = this.activity.mediaPlayer) != null) {
            try {
                mediaPlayer.seekTo(i);
            } catch (IllegalStateException e) {
                Log.e("TAG", "Cannot seek to position, media player is in illegal state", e);
            }
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
