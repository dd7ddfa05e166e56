package app.bible.ui;

import android.content.Context;
import android.widget.CalendarView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.smart.cross6.R;
import com.smart.cross6.prayers.PrayerActivity;

import app.task.PrayerLoadTask;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.Calendar;
import java.util.concurrent.Executors;

/**
 * Each date pick starts a background prayer load and always requests an interstitial ad, even when
 * the date is rejected.
 */
public final class DayChangeListener implements CalendarView.OnDateChangeListener {

    public final PrayerActivity activity;

    public DayChangeListener(PrayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSelectedDayChange(@NonNull CalendarView view, int year, int month, int dayOfMonth) {
        // Update day_of_year based on the selected date from the CalendarView
        int currentDayOfYear = calculateDayOfYear(year, month, dayOfMonth);
        Context context = view.getContext();
        // Day-of-year values start at 1, so a lower value is reported and not loaded.
        if (currentDayOfYear < 1) {
            Toast.makeText(context, "Invalid day of year", Toast.LENGTH_SHORT).show();
        } else {
            // Execute the task in the background using an Executor
            Executors.newSingleThreadExecutor().execute(new PrayerLoadTask(currentDayOfYear, 1, activity, context));
        }

        // Load the interstitial ad
        InterstitialAd.load(activity, activity.getResources().getString(R.string.admob_interstitial_id), activity.adRequest, new AdLoadCallback(activity));
    }

    // Method to calculate day of the year based on selected date
    private int calculateDayOfYear(int year, int month, int dayOfMonth) {
        // The month is 0-based, as CalendarView passes it. For example, 2024, month 2, day 1 gives
        // 61, and the same date in 2023 gives 60.
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, dayOfMonth);
        return calendar.get(Calendar.DAY_OF_YEAR);
    }

}
