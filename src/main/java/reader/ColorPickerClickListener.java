package reader;

import android.view.View;

import com.smart.cross6.bible.VerseActivity;

/** The verse screen's colour button: opens the background colour picker. */
public final class ColorPickerClickListener implements View.OnClickListener {
    public final VerseActivity activity;
    public final int type;

    public ColorPickerClickListener(VerseActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onClick(View v) {
        activity.showColorPicker();
    }
}
