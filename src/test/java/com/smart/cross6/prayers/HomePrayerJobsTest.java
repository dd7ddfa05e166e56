/*
 * Checks the daily prayer screen under Robolectric. The screen opens from the todayPrayers card,
 * loads one day's prayer in the background and posts a single row into its list. row polls until
 * that row shows the wanted day. prayer reads the expected text from the raw day JSON array, where
 * index dayOfYear - 1 holds that day. pickDate calls the calendar's own listener, read by
 * reflection, to choose another date; the tests also cover the check button, sharing the quote,
 * back presses with an interstitial that fails to show, and day 366.
 */
package com.smart.cross6.prayers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CalendarView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.smart.cross6.HomeScrollingActivity;
import com.smart.cross6.R;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.InputStream;
import java.util.Calendar;
import java.util.Scanner;

import app.bible.ui.AdLoadCallback;

@RunWith(RobolectricTestRunner.class)
public class HomePrayerJobsTest {

    private static PrayerActivity openFromHome() {
        HomeScrollingActivity home = Robolectric.buildActivity(HomeScrollingActivity.class).setup().get();
        // Runs the work home posted during setup, then clears what it started, so the next Intent
        // is the one from the card.
        ShadowLooper.idleMainLooper();
        shadowOf(home).clearNextStartedActivities();
        home.findViewById(R.id.todayPrayers).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        return Robolectric.buildActivity(PrayerActivity.class, intent).setup().get();
    }

    /** The row the background load puts in the list (bounded wait, then the main looper runs its post). */
    private static View row(PrayerActivity activity, String day) throws Exception {
        ListView list = activity.findViewById(R.id.listView);
        // Up to 500 rounds of 10 ms, about 5 s. Each round first runs the main looper so a posted
        // row appears, and a row still showing another day does not count.
        for (int i = 0; i < 500; i++) {
            ShadowLooper.idleMainLooper();
            if (list.getAdapter() != null && list.getAdapter().getCount() == 1) {
                View row = list.getAdapter().getView(0, null, list);
                if (((TextView) row.findViewById(R.id.dayTextView)).getText().toString().equals("Day " + day + " Of 365")) {
                    return row;
                }
            }
            Thread.sleep(10);
        }
        throw new AssertionError("no prayer row for day " + day);
    }

    private static String prayer(PrayerActivity activity, int dayOfYear) throws Exception {
        // The \A delimiter makes next return the whole stream as one string.
        try (InputStream in = activity.getResources().openRawResource(R.raw.day); Scanner s = new Scanner(in).useDelimiter("\\A")) {
            // Days start at 1 and array indices at 0, so day 61 is element 60.
            return new JSONArray(s.next()).getJSONObject(dayOfYear - 1).getString("prayer");
        }
    }

    private static void pickDate(PrayerActivity activity, int year, int month, int day) {
        CalendarView calendar = activity.findViewById(R.id.calendarView);
        // CalendarView keeps its listener in a delegate object, and both fields are private, so
        // ReflectionHelpers reads mDelegate and then its mOnDateChangeListener.
        CalendarView.OnDateChangeListener listener = ReflectionHelpers.getField(
                ReflectionHelpers.getField(calendar, "mDelegate"), "mOnDateChangeListener");
        listener.onSelectedDayChange(calendar, year, month, day); // what the calendar reports on a tap
    }

    @Test
    public void todaysPrayerAnotherDateTheCheckButtonAndShare() throws Exception {
        PrayerActivity activity = openFromHome();
        // The day of the year on the device clock, from 1 to 366.
        int today = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        View row = row(activity, String.valueOf(today));
        assertEquals(prayer(activity, today), ((TextView) row.findViewById(R.id.prayerTextView)).getText().toString());

        // Months are zero-based, so MARCH is 2, and March 1 is day 31 + 29 + 1 = 61.
        pickDate(activity, 2024, Calendar.MARCH, 1); // day 61 of a leap year
        row = row(activity, "61");
        assertEquals(prayer(activity, 61), ((TextView) row.findViewById(R.id.prayerTextView)).getText().toString());
        // By this point an ad load has failed and reported the failure in this toast.
        assertEquals("Failed to load ad: No fill.", ShadowToast.getTextOfLatestToast()); // the interstitial stand-in answers

        row.findViewById(R.id.button_check).performClick();
        assertEquals("It is well with you", ShadowToast.getTextOfLatestToast());

        String quote = ((TextView) activity.findViewById(R.id.apps)).getText().toString();
        // The quote ends with a newline, a space and a reference such as "John 3:16", with an
        // optional leading digit from 1 to 3 and an optional trailing apostrophe; (?s) lets .+
        // span several lines.
        assertTrue(quote, quote.matches("(?s).+\\n [1-3]?[A-Za-z]+ \\d+:\\d+'?"));
        activity.findViewById(R.id.shareIntroduction).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The share Intent carries the quote text unchanged.
        assertEquals(quote, send.getStringExtra(Intent.EXTRA_TEXT));

        // a loaded interstitial that fails to show is dropped, so the next back leaves
        FullScreenContentCallback[] callback = new FullScreenContentCallback[1];
        // Hands the load callback an ad whose show reports failure through the stored callback, so
        // the activity must set that callback before it calls show.
        new AdLoadCallback(activity).onAdLoaded(new InterstitialAd() {
            @Override
            public void setFullScreenContentCallback(FullScreenContentCallback c) {
                callback[0] = c;
            }

            @Override
            public void show(Activity a) {
                callback[0].onAdFailedToShowFullScreenContent(new AdError(0, "expired"));
            }
        });
        // The first back shows the ad instead of leaving; the failure toast appears and the screen
        // stays open.
        activity.onBackPressed();
        assertEquals("Ad failed to show", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // The failed ad has been dropped, so the second back finishes the screen.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theLastDayOfALeapYearHasItsPrayer() throws Exception {
        PrayerActivity activity = openFromHome();
        // December 31 of 2024 is day 366, so the raw data needs 366 entries for index 365 to
        // exist.
        pickDate(activity, 2024, Calendar.DECEMBER, 31);
        View row = row(activity, "366");
        assertEquals(prayer(activity, 366), ((TextView) row.findViewById(R.id.prayerTextView)).getText().toString());
    }
}
