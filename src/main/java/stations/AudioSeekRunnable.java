/*
 * Runs either a five-second forward skip or the playback-error handling for the audio stations
 * screen, chosen by kind. Failures during a skip are shown on the status line through the UI
 * thread.
 */
package stations;

import galnonia.ActivityRunnable;

import com.smart.cross6.cross.AudioStationsActivity;

public final class AudioSeekRunnable implements Runnable {
    public final AudioStationsActivity activity;
    /**
     * Kind 0 selects the skip; any other value selects the error branch that AudioErrorListener
     * posts with 1.
     */
    public final int kind;

    public AudioSeekRunnable(AudioStationsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void run() {
        switch (kind){
            case 0:
                // Skip forward five seconds, clamped to the track length
                synchronized (activity) {
                    try {
                        int currentPosition = activity.mediaPlayer.getCurrentPosition();
                        int duration = activity.mediaPlayer.getDuration();
                        // For example, at 178000 ms of a 180000 ms track, min(183000, 180000)
                        // seeks to 180000, the end of the track.
                        int newPosition = Math.min(currentPosition + 5000, duration);
                        activity.mediaPlayer.seekTo(newPosition);
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        // An IllegalStateException shows "Cannot forward audio right now"; any
                        // other exception is passed to ActivityRunnable with code 4.
                        activity.runOnUiThread(new AudioStatusUpdater(activity, 1));
                    } catch (Exception e) {
                        e.printStackTrace();
                        activity.runOnUiThread(
                                new ActivityRunnable(activity, e, 4));
                    }
                }
                break;
            default:
                // Playback is stopped before the message is set.
                activity.stopPlayback();
                activity.statusText.setText("Error playing audio");
                break;
        }
    }
}
