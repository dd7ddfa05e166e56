/*
 * Forwards a MediaPlayer completion to the owning screen. Kind 0 treats the activity as a
 * DivineMercyAudioActivity and calls nextTrack; any other kind treats it as a
 * JoyfulActivityInVideo and calls advanceTrack.
 */
package playback;

import android.media.MediaPlayer;

import com.smart.cross6.divine.DivineMercyAudioActivity;
import com.smart.cross6.rosary.JoyfulActivityInVideo;
import androidx.appcompat.app.AppCompatActivity;

public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    public final int kind;

    public final AppCompatActivity activity;

    public PlaybackCompletionListener(AppCompatActivity baseActivity, int i) {
        this.kind = i;
        this.activity = baseActivity;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        switch (this.kind) {
            case 0:
                // The cast is checked at each completion, so an activity of the wrong class throws
                // ClassCastException. Nothing here catches exceptions thrown by the track methods.
                DivineMercyAudioActivity divineMercyAudioActivity = (DivineMercyAudioActivity) this.activity;
                divineMercyAudioActivity.nextTrack();
                return;
            default:
                JoyfulActivityInVideo joyfulActivityInVideo = (JoyfulActivityInVideo) this.activity;
                joyfulActivityInVideo.advanceTrack();
                return;
        }
    }
}
