/*
 * run reaches the timer's activity and sets its remainingText view; since that touches a view, the
 * runnable must be posted to the main thread.
 */
package runnables;

import stations.AudioCountdownTimer;

/**
 * UI step posted by AudioCountdownTimer when its countdown ends: the remaining time reads 00:00.
 */
public final class ActivityRunnable implements Runnable {
    public final int kind;
    public final AudioCountdownTimer timer;

    public ActivityRunnable(int kind, AudioCountdownTimer timer) {
        this.kind = kind;
        this.timer = timer;
    }

    @Override
    public void run() {
        timer.activity.remainingText.setText("00:00");
    }
}
