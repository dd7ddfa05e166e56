/*
 * Updates the remaining-time label for one countdown tick; AudioCountdownTimer posts it to the UI
 * thread.
 */
package stations;

import com.smart.cross6.cross.AudioStationsActivity;

public final class TimerTickRunnable implements Runnable {
    public final AudioCountdownTimer timer;
    public final long millis;

    public TimerTickRunnable(AudioCountdownTimer timer, long millis) {
        this.timer = timer;
        this.millis = millis;
    }

    @Override
    public void run() {
        // The label shows millisUntilFinished formatted by the activity's formatTime.
        timer.activity.remainingText.setText(AudioStationsActivity.formatTime(millis));
    }
}
