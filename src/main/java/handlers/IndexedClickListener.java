/*
 * Starts LiturgyActivity from the daily readings screen. kind is stored but not used.
 */
package handlers;

import android.content.Intent;
import android.view.View;

import com.smart.cross6.calendar.LiturgyActivity;
import com.smart.cross6.readings.DailyReadingsMainActivity;

/**
 * The daily-readings `season` button: opens the liturgical calendar (seasons and feast days).
 */
public final class IndexedClickListener implements View.OnClickListener {
    public final int kind;
    public final DailyReadingsMainActivity activity;

    public IndexedClickListener(int kind, DailyReadingsMainActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, LiturgyActivity.class));
    }
}
