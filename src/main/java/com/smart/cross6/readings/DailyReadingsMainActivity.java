package com.smart.cross6.readings;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.CalendarView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;

import app.bible.listeners.ChapterUpdateTask;
import app.readings.AdInitTimeoutTask;
import app.readings.AdInitializer;
import app.readings.CalendarChangeListener;
import app.readings.InterstitialLoadCallback;

import com.google.android.gms.ads.MobileAds;
import com.google.android.material.snackbar.Snackbar;
import com.smart.cross6.R;

import androidx.appcompat.app.AppCompatActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.Calendar;

import handlers.IndexedClickListener;

/**
 * Calendar screen: picking a date, or a menu shortcut, opens ReadingMainActivity with that date's
 * day of year as the reading number.
 */
public class DailyReadingsMainActivity extends AppCompatActivity {
    public static final int DEFAULT_OFFSET = 0; // Define a default offset
    // InterstitialAd
    public InterstitialAd interstitialAd;
    public AdRequest adRequest;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daily_readings_main);

        AppCompatButton seasonButton = findViewById(R.id.season);
        seasonButton.setOnClickListener(new IndexedClickListener(4, this));

        // Set default title (title will be updated when a date is selected)
        setTitle(" \ud83d\udcda Daily Missal");

        // Initialize CalendarView and set its listener
        CalendarView calendarView = findViewById(R.id.calendar);
        calendarView.setOnDateChangeListener(new CalendarChangeListener(this));

        // Inform the user that the current date's reading will open in 1 second
        Snackbar.make(findViewById(android.R.id.content), "Reading will open in 1 second...", Snackbar.LENGTH_SHORT).show();

        // Automatically open reading for the current date
        new Handler(Looper.getMainLooper()).postDelayed(new ChapterUpdateTask(this, 2), 1000);

        // Initialize AdMob SDK
        Log.i("Admob", "Initializing Admob...");
        MobileAds.initialize(this, new AdInitializer(this,0));
        // Posted on the main looper 5000 ms after AdMob initialisation starts. It runs whether or
        // not AdInitializer has been called back.
        new Handler(Looper.getMainLooper()).postDelayed(new AdInitTimeoutTask(), 5000);
    }

    @SuppressLint("DefaultLocale")
    public final void openReadingForDate(Calendar calendar) {
        // A null calendar only shows a toast and opens nothing.
        if (calendar == null) {
            Toast.makeText(DailyReadingsMainActivity.this, "Calendar is null!", Toast.LENGTH_SHORT).show();
            return;
        }

        try {
            // Calculate the day of the year
            int dayOfYear = calendar.get(Calendar.DAY_OF_YEAR); // Use DAY_OF_YEAR for reading number logic

            // Ensure dayOfYear is within a valid range
            if (dayOfYear < 1 || dayOfYear > 365) {
                // Only days 1 to 365 pass. 31 December of a leap year (day 366) lands in the first
                // catch and shows a toast instead of opening a reading.
                throw new IllegalArgumentException("Day of year is out of bounds: " + dayOfYear);
            }

            // Format the selected date
            String selectedDate = String.format("%02d-%02d-%04d",
                    calendar.get(Calendar.DATE),
                    (calendar.get(Calendar.MONTH) + 1), // Month is 0-based, so add 1
                    calendar.get(Calendar.YEAR));

            // Create an Intent to open ReadingMainActivity
            Intent intent = new Intent(this, ReadingMainActivity.class);
            // "reading" is the day of year, e.g. 1 February gives 32; ReadingMainActivity reads it
            // back with a default of 0. "selectedDate" is day-month-year, e.g. "05-03-2025", and
            // becomes the title there.
            intent.putExtra("reading", dayOfYear);
            intent.putExtra("selectedDate", selectedDate);

            // When interstitialAd is set, it is shown. Otherwise InterstitialAd.load asks for a new
            // one, using the interstitial unit id and adRequest, with the result going to
            // InterstitialLoadCallback.
            if (interstitialAd != null) {
                interstitialAd.show(DailyReadingsMainActivity.this);
            } else {
                if (interstitialAd != null) {
                    interstitialAd.show(DailyReadingsMainActivity.this);
                } else {
                    InterstitialAd.load(DailyReadingsMainActivity.this, getString(R.string.admob_interstitial_id), adRequest, new InterstitialLoadCallback(DailyReadingsMainActivity.this));
                }
            }

            // The reading opens straight after the ad branch in every case; nothing here waits for
            // the ad.
            startActivity(intent);

        } catch (IllegalArgumentException e) {
            // Handle out-of-bounds or invalid date errors
            Toast.makeText(DailyReadingsMainActivity.this, "Invalid date selected: " + e.getMessage(), Toast.LENGTH_SHORT).show();
            Log.e("DailyReadingsActivity", "Failed to load reading for date: ", e);

        } catch (Exception e) {
            // Catch all other exceptions
            Toast.makeText(DailyReadingsMainActivity.this, "An unexpected error occurred: " + e.getMessage(), Toast.LENGTH_SHORT).show();
            Log.e("DailyReadingsActivity", "Error while loading reading: ", e);
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {

        Calendar calendar = Calendar.getInstance();

        try {
            int id = item.getItemId();
            // Each entry counts from today's date, not from the date last picked in the calendar.
            if (id == R.id.action_sunday) {
                // Add one week and set the day to Sunday
                calendar.add(Calendar.WEEK_OF_YEAR, 1);
                // Moves to the Sunday of next week. Which days make up that week follows the
                // default locale's first day of the week.
                calendar.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
                openReadingForDate(calendar);
                return true;

            } else if (id == R.id.action_next_day) {
                calendar.add(Calendar.DAY_OF_YEAR, 1);
                openReadingForDate(calendar);
                return true;

            } else if (id == R.id.action_previous_day) {
                calendar.add(Calendar.DAY_OF_YEAR, -1);
                openReadingForDate(calendar);
                return true;
            }

            return super.onOptionsItemSelected(item);

        } catch (Exception e) {
            Toast.makeText(this, "Error processing request: " + e.getMessage(), Toast.LENGTH_SHORT).show();
            Log.e("DailyReadingsActivity", "Error in onOptionsItemSelected", e);
            // Returning false reports the item as unhandled after the toast.
            return false;
        }
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_daily_reading, menu);

        return true;
    }
}
