/*
 * Advances the Glorious video activity to its next track each time the media player reports that
 * playback finished, holding that activity for the listener's lifetime.
 */
package app.settings;

import android.media.MediaPlayer;

import com.smart.cross6.rosary.GloriousActivityInVideo;

public final class GloriousCompletionListener implements MediaPlayer.OnCompletionListener {

    public GloriousCompletionListener(GloriousActivityInVideo activityInVideo) {
        this.activity = activityInVideo;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        activity.playNextTrack();
    }

    public final GloriousActivityInVideo activity;
}
