/*
 * Lets the user scrub the Glorious activity's media player with a seek bar; only drags on the bar
 * become seeks.
 */
package app.settings;

import android.media.MediaPlayer;
import android.util.Log;
import android.widget.SeekBar;

import com.smart.cross6.rosary.GloriousActivityInVideo;

public final class GloriousSeekListener implements SeekBar.OnSeekBarChangeListener {

    public GloriousSeekListener(GloriousActivityInVideo activityInVideo) {
        this.video = activityInVideo;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        // Progress set from code arrives with z false, so the activity can move the bar without
        // causing a seek.
        if (z) {
            MediaPlayer mediaPlayer = video.mediaPlayer;
            if (mediaPlayer != null) {
                try {
                    // The progress value goes straight to seekTo as milliseconds, so the bar's
                    // range must match the track length; a player in the wrong state is logged,
                    // not rethrown.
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

    public final GloriousActivityInVideo video;
}
