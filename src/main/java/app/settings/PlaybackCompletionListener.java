/*
 * Advances playback when a media player finishes: every completion callback calls the held
 * activity's nextTrack, so the activity decides what plays next.
 */
package app.settings;

import android.media.MediaPlayer;

import com.smart.cross6.rosary.SorrowfulActivityInvideo;

public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    public final SorrowfulActivityInvideo activity;

    public PlaybackCompletionListener(SorrowfulActivityInvideo sorrowfulActivityInvideo) {
        this.activity = sorrowfulActivityInvideo;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        SorrowfulActivityInvideo sorrowfulActivityInvideo = this.activity;
        sorrowfulActivityInvideo.nextTrack();
    }
}
