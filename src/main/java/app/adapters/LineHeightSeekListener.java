/*
 * Applies the seek bar's value as the verse line height: it stores the value in the "Setting"
 * preferences under lineHeight, then sets it on the verse adapter and rebinds every row.
 */
package app.adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.SeekBar;

import com.smart.cross6.bible_rsv.RevisedStandardVerseActivity;

public final class LineHeightSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final RevisedStandardVerseActivity activity;

    public LineHeightSeekListener(RevisedStandardVerseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        SharedPreferences.Editor editor = activity.getSharedPreferences("Setting", Context.MODE_PRIVATE).edit();
        editor.putInt("lineHeight", progress);
        editor.apply();
        VerseAdapter adapter = activity.verseAdapter;
        // Unlike font size, 0 is allowed here, so the range is 0 to 100; a value outside it throws
        // after the preference write above.
        if (progress < 0 || progress > 100) {
            throw new IllegalArgumentException("Line height must be a non-negative value and less than or equal to 100. Provided: "
                    + progress);
        }
        adapter.lineHeight = progress;
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
