/*
 * Seeks a DivineMercyAudioActivity's MediaPlayer as the user drags a SeekBar; the touch start and
 * stop callbacks do nothing.
 */
package playback;

import android.widget.SeekBar;

import com.smart.cross6.divine.DivineMercyAudioActivity;

public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final DivineMercyAudioActivity activity;

    public SeekBarListener(DivineMercyAudioActivity divineMercyAudioActivity) {
        this.activity = divineMercyAudioActivity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        // Only changes made by the user seek (z is the fromUser flag), so progress set from code
        // does not seek the player. The progress goes straight to seekTo as milliseconds, so the
        // bar's range must be in milliseconds too.
        if (z && this.activity.mediaPlayer != null) {
            try {
                this.activity.mediaPlayer.seekTo(i);
            } catch (IllegalStateException e) {
                android.util.Log.e("TAG", "Cannot seek to position, media player is in illegal state", e);
            }
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
