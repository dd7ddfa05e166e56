/*
 * Fast-forwards station audio. kind is stored but not used.
 */
package handlers;

import android.view.View;

import com.smart.cross6.cross.AudioStationsActivity;

import stations.AudioSeekRunnable;

/**
 * Forward button of the audio stations: skips ahead on a new thread, only while a player exists.
 */
public final class ClickHandler implements View.OnClickListener {
    public final int kind;
    public final AudioStationsActivity activity;

    public ClickHandler(int kind, AudioStationsActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.mediaPlayer != null) {
            // Each click starts a new thread running AudioSeekRunnable kind 0, so the UI thread
            // never waits on the seek.
            new Thread(new AudioSeekRunnable(activity, 0)).start();
        }
    }
}
