package app.settings;

import android.media.MediaPlayer;

import com.smart.cross6.rosary.LuminousActivityInVideo;
import com.smart.cross6.rosary.SorrowfulActivityInvideo;

import ui.BaseActivity;

/**
 * Picks the activity by type: 0 means luminous, any other value means sorrowful.
 */
public final class LuminousCompletionListener implements MediaPlayer.OnCompletionListener {

    public LuminousCompletionListener(BaseActivity activity, int i) {
        this.type = i;
        this.target = activity;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        switch (type) {
            case 0:
                // The target must be of the class for its type, or the cast throws
                // ClassCastException.
                LuminousActivityInVideo activityInVideo = (LuminousActivityInVideo) target;
                activityInVideo.onPlaybackCompleted();
                break;
            default:
                SorrowfulActivityInvideo activityInVideo2 = (SorrowfulActivityInvideo) target;
                activityInVideo2.onPlaybackCompleted();
        }
    }

    public final BaseActivity target;

    public final int type;
}
