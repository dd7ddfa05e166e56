/*
 * Counts down a track's remaining time in one-second steps and posts each update to the audio
 * activity's UI thread.
 */
package stations;

import android.os.CountDownTimer;

import com.smart.cross6.cross.AudioStationsActivity;

public final class AudioCountdownTimer extends CountDownTimer {
    public final AudioStationsActivity activity;

    public AudioCountdownTimer(AudioStationsActivity activity, long timeLeft) {
        // timeLeft is the total in milliseconds and 1000 is the tick interval, so a 180000 ms
        // track gets about 180 ticks.
        super(timeLeft, 1000);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        activity.runOnUiThread(new TimerTickRunnable(this, millisUntilFinished));
    }

    @Override
    public void onFinish() {
        // At the end of the countdown an ActivityRunnable built with 5 is posted to the UI thread.
        activity.runOnUiThread(new runnables.ActivityRunnable(5, this));
    }
}
