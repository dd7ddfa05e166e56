/*
 * Sets one of two fixed messages on the audio screen's status line, chosen by kind, and must run
 * on the UI thread.
 */
package stations;

import com.smart.cross6.cross.AudioStationsActivity;

public final class AudioStatusUpdater implements Runnable {
    public final AudioStationsActivity activity;
    public final int kind;

    public AudioStatusUpdater(AudioStationsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void run() {
        switch (kind){
            case 0:
                // Kind 0 selects this message.
                activity.statusText.setText("Audio stopped unexpectedly");
                break;
            default:
                // Any non-zero kind shows this message; AudioSeekRunnable passes 1 when a skip
                // throws IllegalStateException.
                activity.statusText.setText("Cannot forward audio right now");
                break;
        }
    }
}
