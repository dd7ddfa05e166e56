/*
 * Hands each date picked in a CalendarView to the daily readings activity, which opens the
 * readings for that date.
 */
package app.readings;

import android.widget.CalendarView;

import com.smart.cross6.readings.DailyReadingsMainActivity;

import java.util.Calendar;

/**
 * Opens the readings for the date picked in the calendar.
 */
public final class CalendarChangeListener implements CalendarView.OnDateChangeListener {

    public final DailyReadingsMainActivity activity;
    public CalendarChangeListener(DailyReadingsMainActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onSelectedDayChange(CalendarView view, int year, int month, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        // CalendarView gives a zero-based month, which Calendar.set also expects, so January
        // arrives as 0; the hour and minute stay at the current time.
        calendar.set(year, month, dayOfMonth);
        activity.openReadingForDate(calendar);
    }
}
