/*
 * Routes a media player's completion to one of two activities' playNextTrack, picked by the type
 * passed at construction.
 */
package app.settings;

import android.media.MediaPlayer;

import com.smart.cross6.rosary.GloriousActivityInVideo;
import com.smart.cross6.rosary.LuminousActivityInVideo;

import androidx.appcompat.app.AppCompatActivity;

public final class RoutedCompletionListener implements MediaPlayer.OnCompletionListener {

    public RoutedCompletionListener(AppCompatActivity activity, int i) {
        this.type = i;
        this.target = activity;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        // Type 0 requires a GloriousActivityInVideo target; any other value requires a
        // LuminousActivityInVideo, and a mismatched target throws ClassCastException.
        switch (type) {
            case 0:
                GloriousActivityInVideo activityInVideo = (GloriousActivityInVideo) target;
                activityInVideo.playNextTrack();
                break;
            default:
                LuminousActivityInVideo activityInVideo2 = (LuminousActivityInVideo) target;
                activityInVideo2.playNextTrack();
        }
    }

    public final AppCompatActivity target;

    public final int type;
}
