/*
 * Shared by all day rows, it holds no per-row state and shows whatever tag the clicked view
 * carries. An untagged view shows the text null.
 */
package r7;

import android.view.View;
import android.widget.Toast;

import com.smart.cross6.calendar.LiturgyActivity;

/**
 * A tapped day row shows its label, the row's tag, in a toast.
 */
public final class CalendarClickListener implements View.OnClickListener {
    public final LiturgyActivity activity;

    public CalendarClickListener(LiturgyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Toast.makeText(activity, String.valueOf(v.getTag()), Toast.LENGTH_SHORT).show();
    }
}
