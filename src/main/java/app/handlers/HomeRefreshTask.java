/*
 * Runs the home activity's blink animation and then reposts itself on the activity's handler with
 * a 60000 ms delay, so once posted it repeats every minute. Nothing in this class stops the
 * repetition.
 */
package app.handlers;

import com.smart.cross6.HomeScrollingActivity;

public final class HomeRefreshTask implements Runnable {

    public final HomeScrollingActivity activity;

    public HomeRefreshTask(HomeScrollingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
            activity.startBlinkAnimation();
            activity.handler.postDelayed(this, 60000);

    }

}
