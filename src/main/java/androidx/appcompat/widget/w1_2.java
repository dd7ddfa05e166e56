/*
 * Runs one of two background jobs chosen by kind, each ending with a post to the UI thread. Kind 2
 * reads every progress row through ProgressActivity's progressHelper on the calling thread and
 * hands the list to ActivityRunnable with code 2. Kind 3 rewinds the AudioStationsActivity's media
 * player by five seconds and posts an error runnable if that fails.
 */
package androidx.appcompat.widget;

import com.smart.cross6.cross.AudioStationsActivity;

import stations.RewindErrorRunnable;

import com.smart.cross6.completed.ProgressActivity;

import galnonia.ActivityRunnable;

/**
 * One Runnable shared by several screens (app code despite the package name). kind picks the case,
 * and target must be the object that case casts to.
 */
public final class w1_2 implements Runnable {
    public final int kind;
    public final Object target;

    public w1_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 2: { // Bible progress screen, worker thread: read the progress rows, then fill the list
                ProgressActivity activity = (ProgressActivity) target;
                // getAllProgress runs here on the worker thread, so the database read stays off
                // the UI thread. Only the hand-off goes through runOnUiThread.
                activity.runOnUiThread(new ActivityRunnable(activity, activity.progressHelper.getAllProgress(), 2));
                break;
            }
            case 3: { // Audio stations, on its own thread: skip back five seconds, not before 0
                AudioStationsActivity activity = (AudioStationsActivity) target;
                // Holds the activity's monitor, so the position read and the seek cannot
                // interleave with other code synchronised on the same activity.
                synchronized (activity) {
                    try {
                        // The new position is clamped at zero. At 3200 ms it becomes max(-1800, 0)
                        // = 0, and at 12000 ms it becomes 7000.
                        int newPosition = Math.max(activity.mediaPlayer.getCurrentPosition() - 5000, 0);
                        activity.mediaPlayer.seekTo(newPosition);
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        activity.runOnUiThread(new androidx.activity.d_2(activity, 7));
                    } catch (Exception e) {
                        e.printStackTrace();
                        activity.runOnUiThread(new RewindErrorRunnable(activity, e));
                    }
                }
                break;
            }
            default:
                break;
        }
    }
}
