/*
 * Applies the seek bar's value as the verse font size: it stores the value in the "Setting"
 * preferences under fontSize, then sets it on the verse adapter and redraws every row.
 */
package app.adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.SeekBar;

import com.smart.cross6.bible_rsv.RevisedStandardVerseActivity;

public final class FontSizeSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final RevisedStandardVerseActivity activity;

    public FontSizeSeekListener(RevisedStandardVerseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        SharedPreferences.Editor editor = activity.getSharedPreferences("Setting", Context.MODE_PRIVATE).edit();
        editor.putInt("fontSize", progress);
        editor.apply();
        VerseAdapter adapter = activity.verseAdapter;
        // Only 1 to 100 is accepted; a progress of 0 throws here, after the value has already been
        // written to preferences.
        if (progress < 1 || progress > 100) {
            throw new IllegalArgumentException("Font size must be between 1 and 100. Provided: " + progress);
        }
        adapter.fontSize = progress;
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
