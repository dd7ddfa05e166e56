/*
 * Routes a media player's completion to the next-track method of one of two activities, chosen by
 * the type passed at construction.
 */
package app.settings;

import android.media.MediaPlayer;

import com.smart.cross6.rosary.LuminousActivityInVideo;
import com.smart.cross6.rosary.SorrowfulActivityInvideo;

import androidx.appcompat.app.AppCompatActivity;

public final class LuminousCompletionListener implements MediaPlayer.OnCompletionListener {

    public LuminousCompletionListener(AppCompatActivity activity, int i) {
        this.type = i;
        this.target = activity;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        // Type 0 requires a LuminousActivityInVideo target; any other value requires a
        // SorrowfulActivityInvideo, and a mismatched target throws ClassCastException.
        switch (type) {
            case 0:
                LuminousActivityInVideo activityInVideo = (LuminousActivityInVideo) target;
                activityInVideo.playNextTrack();
                break;
            default:
                SorrowfulActivityInvideo activityInVideo2 = (SorrowfulActivityInvideo) target;
                activityInVideo2.nextTrack();
        }
    }

    public final AppCompatActivity target;

    public final int type;
}
