/*
 * Toggles station audio playback. An existing player means the click stops it through
 * stopAudioSafely. Otherwise the click builds a new player for the bundled raw resource, attaches
 * the prepared, error and completion listeners, and prepares it asynchronously.
 */
package listeners;

import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;

import com.smart.cross6.R;
import com.smart.cross6.cross.AudioStationsActivity;

import stations.AudioErrorListener;
import stations.AudioErrorMessageRunnable;
import stations.AudioPreparedListener;
import stations.CompletionListener;

/**
 * Play/stop button of the audio stations. With no player it prepares the bundled recording
 * asynchronously (AudioPreparedListener starts it); otherwise it stops playback.
 */
public final class ClickDispatcher implements View.OnClickListener {
    public final AudioStationsActivity activity;
    public final int kind;

    public ClickDispatcher(AudioStationsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // A non-null player is the "playing or loading" state, so this click acts as stop.
        if (activity.mediaPlayer != null) {
            activity.stopAudioSafely();
            return;
        }
        try {
            activity.mediaPlayer = new MediaPlayer();
            // The android.resource URI addresses the raw resource by package name and resource id.
            activity.mediaPlayer.setDataSource(activity,
                    Uri.parse("android.resource://" + activity.getPackageName() + "/" + R.raw.stations_of_the_cross));
            activity.mediaPlayer.setOnPreparedListener(new AudioPreparedListener(activity));
            activity.mediaPlayer.setOnErrorListener(new AudioErrorListener(activity));
            activity.mediaPlayer.setOnCompletionListener(new CompletionListener(activity, 0));
            // The status shows "Loading..." until AudioPreparedListener or AudioErrorListener
            // reacts to prepareAsync.
            activity.statusText.setText("Loading...");
            activity.mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            activity.mediaPlayer.release();
            activity.mediaPlayer = null;
            // The error message runnable is run directly on the click's thread.
            new AudioErrorMessageRunnable(activity, e).run();
        }
    }
}
