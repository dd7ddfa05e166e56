/*
 * Shows a rewind failure on the audio screen's status line, with the exception message after a
 * fixed prefix; it is meant to be posted to the UI thread.
 */
package stations;

import com.smart.cross6.cross.AudioStationsActivity;

import text.StringUtils;

public final class RewindErrorRunnable implements Runnable {
    public final AudioStationsActivity activity;
    public final Exception error;

    public RewindErrorRunnable(AudioStationsActivity activity, Exception error) {
        this.activity = activity;
        this.error = error;
    }

    @Override
    public void run() {
        // The message is read at run time, so the exception passed in the constructor is the one
        // shown.
        activity.statusText.setText(
                StringUtils.newBuilder("Error during rewind: ").append(error.getMessage()).toString());
    }
}
