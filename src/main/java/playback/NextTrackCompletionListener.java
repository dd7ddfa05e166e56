package playback;

import android.media.MediaPlayer;
import android.widget.Toast;

import com.smart.cross6.divine.DivineMercyAudioActivity;

/**
 * Advances to the next track on completion. Any exception from nextTrack is logged and shown
 * as a toast instead of escaping the media callback.
 */
public final class NextTrackCompletionListener implements MediaPlayer.OnCompletionListener {
    public final DivineMercyAudioActivity activity;

    public NextTrackCompletionListener(DivineMercyAudioActivity divineMercyAudioActivity) {
        this.activity = divineMercyAudioActivity;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        DivineMercyAudioActivity divineMercyAudioActivity = this.activity;
        try {
            divineMercyAudioActivity.nextTrack();
        } catch (Exception e) {
            android.util.Log.e("TAG", "Error while playing next track", e);
            Toast.makeText(divineMercyAudioActivity, "Error while playing next track", Toast.LENGTH_SHORT).show();
        }
    }
}
