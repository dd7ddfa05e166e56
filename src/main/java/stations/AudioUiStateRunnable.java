/*
 * Switches the audio screen's controls between the stopped look (kind 0) and the playing look (any
 * other kind); it runs on the UI thread.
 */
package stations;

import android.view.View;

import com.smart.cross6.R;
import com.smart.cross6.cross.AudioStationsActivity;

public final class AudioUiStateRunnable implements Runnable {
    public final AudioStationsActivity activity;
    public final int kind;

    public AudioUiStateRunnable(AudioStationsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void run() {
        switch (kind){
            case 0:
                activity.playButton.setImageResource(R.drawable.cross_play);
                activity.statusText.setText("Stopped");
                // The stopped state resets both time labels to "00:00" but does not hide them.
                activity.durationText.setText("00:00");
                activity.remainingText.setText("00:00");
                break;
            default:
                activity.playButton.setImageResource(R.drawable.cross_pause);
                activity.statusText.setText("Playing");
                // The playing state shows the time labels; AudioPreparedListener fills them with
                // the track length.
                activity.durationText.setVisibility(View.VISIBLE);
                activity.remainingText.setVisibility(View.VISIBLE);
                break;
        }
    }
}
