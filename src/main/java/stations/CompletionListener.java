/*
 * Sends a MediaPlayer's end-of-track event to one of two activities, chosen by kind.
 */
package stations;

import android.media.MediaPlayer;

import com.smart.cross6.cross.AudioStationsActivity;
import com.smart.cross6.rosary.JoyfulActivityInVideo;

import androidx.appcompat.app.AppCompatActivity;

public final class CompletionListener implements MediaPlayer.OnCompletionListener {

    public final AppCompatActivity owner;
    public final int kind;

    public CompletionListener(AppCompatActivity owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        switch (kind){
            case 0:
                ((AudioStationsActivity) owner).stopAudioSafely();
                break;
            default:
                ((JoyfulActivityInVideo) owner).advanceTrack();
                break;
        }
    }
}
