/*
 * Handles MediaPlayer errors for the audio stations screen by posting the error branch of
 * AudioSeekRunnable to the UI thread.
 */
package stations;

import android.media.MediaPlayer;

import com.smart.cross6.cross.AudioStationsActivity;

public final class AudioErrorListener implements MediaPlayer.OnErrorListener {
    public final AudioStationsActivity activity;

    public AudioErrorListener(AudioStationsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        activity.runOnUiThread(new AudioSeekRunnable(activity, 1));
        // Returning true marks the error as handled, so MediaPlayer does not go on to call the
        // completion listener.
        return true;
    }
}
