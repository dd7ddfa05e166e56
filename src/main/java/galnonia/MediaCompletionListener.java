/*
 * When playback ends, releases the player and clears the adapter's shared reference, so
 * GalnoniaFragment.onDestroy does not stop the released player again.
 */
package galnonia;

import android.media.MediaPlayer;

public final class MediaCompletionListener implements MediaPlayer.OnCompletionListener {
    public final GalnoniaPagerAdapter adapter;

    public MediaCompletionListener(GalnoniaPagerAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        mp.release();
        adapter.mediaPlayer = null;
    }
}
