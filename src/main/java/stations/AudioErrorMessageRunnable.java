/*
 * Shows a failure on the audio screen's status line as "Error: " followed by the exception
 * message; it is meant to be posted to the UI thread.
 */
package stations;

import com.smart.cross6.cross.AudioStationsActivity;

import text.StringUtils;

public final class AudioErrorMessageRunnable implements Runnable {
    public final AudioStationsActivity activity;
    public final Exception error;

    public AudioErrorMessageRunnable(AudioStationsActivity activity, Exception error) {
        this.activity = activity;
        this.error = error;
    }

    @Override
    public void run() {
        // getMessage can be null for some exceptions, and that case is passed to append unchanged.
        activity.statusText.setText(
                StringUtils.newBuilder("Error: ").append(error.getMessage()).toString());
    }
}
