/*
 * Starts playback once a track is prepared, switches the controls to the playing state, shows the
 * track length, and restarts the countdown. Listener, UI runnables and timer share the activity's
 * mediaPlayer, isPlaying, text views and countDownTimer fields.
 */
package stations;

import android.media.MediaPlayer;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.smart.cross6.cross.AudioStationsActivity;

public final class AudioPreparedListener implements MediaPlayer.OnPreparedListener {
    public final AudioStationsActivity activity;

    public AudioPreparedListener(AudioStationsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mp.start();
        activity.isPlaying = true;
        // Kind 1 takes the non-zero branch of AudioUiStateRunnable: pause icon, "Playing", and
        // both time labels made visible.
        activity.runOnUiThread(new AudioUiStateRunnable(activity, 1));
        MediaPlayer player = activity.mediaPlayer;
        // The check uses the activity's current player, not mp; if that field is null or not
        // playing, the labels and timer stay as they are.
        if (player != null && player.isPlaying()) {
            int duration = activity.mediaPlayer.getDuration();
            activity.runOnUiThread(() -> {
                AudioStationsActivity audioStationsActivity = activity;
                int i10 = duration;
                TextView durationView = audioStationsActivity.durationText;
                // Both labels start at the full length, for example 185000 ms; the timer then
                // lowers only the remaining label.
                durationView.setText(AudioStationsActivity.formatTime((long) i10));
                audioStationsActivity.remainingText.setText(AudioStationsActivity.formatTime((long) i10));
            });
            // Restart the countdown for the new track
            CountDownTimer timer = activity.countDownTimer;
            if (timer != null) {
                // Cancelling first keeps an older countdown from also writing to the remaining
                // label.
                timer.cancel();
            }
            activity.countDownTimer = new AudioCountdownTimer(activity, duration).start();
        }
    }
}
