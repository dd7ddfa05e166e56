package app.readings;

import android.media.MediaPlayer;

import com.smart.cross6.readings.ReadingMainActivity;

/**
 * Rewinds the player when playback completes and restarts it while the music is on (isPlaying).
 */
public final class LoopPlaybackListener implements MediaPlayer.OnCompletionListener {
    public final ReadingMainActivity activity;

    public LoopPlaybackListener(ReadingMainActivity activity) {
        this.activity = activity;
    }

    /**
     * Always rewinds, so a later start plays from the beginning. isPlaying is read only when
     * playback ends, so a toggle takes effect at the end of the current pass.
     */
    @Override
    public void onCompletion(MediaPlayer mp) {
        mp.seekTo(0);
        if (activity.isPlaying) {
            mp.start();
        }
    }
}
