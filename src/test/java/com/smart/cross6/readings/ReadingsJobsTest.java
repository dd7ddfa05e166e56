/*
 * Exercises the daily-readings screens end to end under Robolectric. The calendar screen turns a
 * picked date, today or a menu shortcut into an intent carrying the day of year and a formatted
 * date. The readings screen then loads that day's row from the database and binds it through its
 * adapter. Because the adapter is set only after work posted to the main looper, helpers poll for
 * it before reading rows. The other tests drive the row's controls (font size, theme, music,
 * read-aloud, sharing and links) and check what each stores in shared preferences.
 */
package com.smart.cross6.readings;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.CalendarView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.smart.cross6.CatholicPrayersActivity;
import com.smart.cross6.HomeScrollingActivity;
import com.smart.cross6.LatinOrderOfMassActivity;
import com.smart.cross6.OrderOfMass;
import com.smart.cross6.R;
import com.smart.cross6.calendar.LiturgyActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.DayOfWeek;
import java.time.Duration;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAdjusters;
import java.util.Calendar;

import app.readings.ReadingListAdapter;
import app.readings.ReadingsDbHelper;

/** Daily readings: the calendar screen and the day's readings screen, from the home screen on. */
@RunWith(RobolectricTestRunner.class)
public class ReadingsJobsTest {

    @Before
    public void mediaLength() {
        // Every media source reports a 60000 ms duration, so the readings screen's music player
        // can be prepared and started in the tests below.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(60000, 0));
    }

    /**
     * Returns the next activity started from the given screen, failing if none was started or if
     * it targets another class.
     */
    private static Intent next(Activity from, Class<?> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from, intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Opens the readings screen for a day of year and returns its first (only) row. */
    private static ReadingMainActivity readings(int day) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReadingMainActivity.class)
                .putExtra("reading", day).putExtra("selectedDate", "x");
        return loaded(Robolectric.buildActivity(ReadingMainActivity.class, intent).setup().get());
    }

    private static ReadingMainActivity loaded(ReadingMainActivity a) throws InterruptedException {
        // Polls up to 300 times, sleeping 10 ms and running the main looper each round, so the
        // readings get about three seconds to arrive before the assertion fails.
        for (int i = 0; i < 300 && a.adapter == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull("no readings loaded", a.adapter);
        return a;
    }

    /**
     * Binds position 0 into a new view; each day holds exactly one row, as the database loop below
     * checks.
     */
    private static View row(ReadingMainActivity a) {
        return a.adapter.getView(0, null, a.listView);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Checks that the calendar screen opened the readings of `day` (day 366 is refused with a toast). */
    private static Intent opened(DailyReadingsMainActivity daily, LocalDate day) {
        // Day of year 366 exists only on the last day of a leap year. The calendar screen refuses
        // it with a toast instead of starting the readings screen, so callers get null.
        if (day.getDayOfYear() == 366) {
            assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Invalid date selected"));
            return null;
        }
        Intent intent = next(daily, ReadingMainActivity.class);
        assertEquals(day.getDayOfYear(), intent.getIntExtra("reading", 0));
        // The date extra is two-digit day, two-digit month and four-digit year joined by hyphens;
        // the same string becomes the readings screen's title.
        assertEquals(day.format(DateTimeFormatter.ofPattern("dd-MM-yyyy")), intent.getStringExtra("selectedDate"));
        return intent;
    }

    private static void pick(DailyReadingsMainActivity daily, int year, int month, int day) {
        // Calls the CalendarView's own date listener, read from its delegate by reflection, as a
        // user's tap would; the month argument is zero-based as in Calendar.
        CalendarView calendar = daily.findViewById(R.id.calendar);
        ((CalendarView.OnDateChangeListener) ReflectionHelpers.getField(ReflectionHelpers.getField(calendar, "mDelegate"), "mOnDateChangeListener"))
                .onSelectedDayChange(calendar, year, month, day);
    }

    /** The app reads the host's clock (Calendar.getInstance), so "today" is the host's today. */
    @Test
    public void homeOpensTodaysReadingsAfterOneSecond() throws Exception {
        HomeScrollingActivity home = Robolectric.buildActivity(HomeScrollingActivity.class).setup().get();
        home.findViewById(R.id.apps).performClick();
        DailyReadingsMainActivity daily = Robolectric.buildActivity(DailyReadingsMainActivity.class, next(home, DailyReadingsMainActivity.class)).setup().get();
        // The calendar screen waits before opening today's readings: nothing is started until the
        // main looper has run for one second.
        assertNull(shadowOf(daily).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        // Today may be day 366, in which case opened checks the toast, returns null and the
        // readings screen is skipped.
        Intent intent = opened(daily, LocalDate.now());
        if (intent != null) {
            ReadingMainActivity reading = Robolectric.buildActivity(ReadingMainActivity.class, intent).setup().get();
            assertEquals(intent.getStringExtra("selectedDate"), reading.getTitle().toString());
        }
    }

    @Test
    public void pickedDateShowsThatDaysReadingsFromTheDatabase() throws Exception {
        DailyReadingsMainActivity daily = Robolectric.buildActivity(DailyReadingsMainActivity.class).setup().get();
        // The month is the zero-based Calendar constant; opened then checks that the intent
        // carries the matching day of year and date string.
        pick(daily, 2026, Calendar.DECEMBER, 15);
        Intent intent = opened(daily, LocalDate.of(2026, 12, 15));
        ReadingMainActivity reading = loaded(Robolectric.buildActivity(ReadingMainActivity.class, intent).setup().get());
        assertEquals("15-12-2026", reading.getTitle().toString());
        View row = row(reading);
        // Day, season, first reading and mysteries come from the stored row for that day; this
        // weekday has no second reading, so that card is hidden.
        assertEquals("Tuesday of the Third Week of Advent", text(row, R.id.day));
        assertEquals("Advent", text(row, R.id.season));
        assertTrue(text(row, R.id.firstReading).startsWith("Zephaniah 3:1-2, 9-13"));
        assertTrue(text(row, R.id.gospel).length() > 0);
        assertEquals("Today Mysteries: Sorrowful Mysteries", text(row, R.id.mysteries));
        assertEquals(View.GONE, row.findViewById(R.id.secondReadingTextCard).getVisibility());

        // Every day of the year has its readings.
        ReadingsDbHelper helper = new ReadingsDbHelper(reading);
        // All 366 days, the leap day included, must load exactly one row through the same helper
        // the screen uses.
        for (int day = 1; day <= 366; day++) {
            assertEquals("day " + day, 1, helper.loadReadings(day).size());
        }

        // A Sunday with a second reading shows it.
        pick(daily, 2026, Calendar.DECEMBER, 13);
        row = row(loaded(Robolectric.buildActivity(ReadingMainActivity.class, opened(daily, LocalDate.of(2026, 12, 13))).setup().get()));
        assertEquals(View.VISIBLE, row.findViewById(R.id.secondReadingTextCard).getVisibility());
        assertTrue(text(row, R.id.secondReading).startsWith("James 5:7-10"));
    }

    @Test
    public void actionBarShowsTheDateAndItsMenuSharesTheAppInLightAndDarkMode() {
        for (boolean dark : new boolean[] {false, true}) {
            // commit writes the theme flag synchronously, so the activity built next reads the
            // mode being tested.
            RuntimeEnvironment.getApplication().getSharedPreferences("themePrefs", Context.MODE_PRIVATE).edit().putBoolean("dark_mode", dark).commit();
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReadingMainActivity.class)
                    .putExtra("reading", 200).putExtra("selectedDate", "19-07-2026");
            ReadingMainActivity a = Robolectric.buildActivity(ReadingMainActivity.class, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(dark, a.darkMode);
            // The screen's action bar is an AppCompat Toolbar, and its title must be the date
            // extra.
            Toolbar bar = a.findViewById(androidx.appcompat.R.id.action_bar);
            assertTrue(bar.isShown());
            assertEquals("19-07-2026", bar.getTitle().toString());
            // performIdentifierAction returns true only when the share item is handled, which here
            // starts an ACTION_SEND intent whose text holds the store link.
            assertTrue(bar.getMenu().performIdentifierAction(R.id.shareContent, 0));
            Intent share = shadowOf(a).getNextStartedActivity();
            assertEquals(Intent.ACTION_SEND, share.getAction());
            assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("https://play.google.com/store/apps/details?id=com.smart.cross6"));
        }
    }

    @Test
    public void menuShortcutsCountFromToday() {
        DailyReadingsMainActivity daily = Robolectric.buildActivity(DailyReadingsMainActivity.class).setup().get();
        LocalDate today = LocalDate.now();
        daily.onOptionsItemSelected(new RoboMenuItem(R.id.action_sunday));
        // A week from today, moved back to the nearest Sunday on or before it, is the first Sunday
        // strictly after today. From a Monday that is six days ahead, and from a Sunday seven.
        opened(daily, today.plusWeeks(1).with(TemporalAdjusters.previousOrSame(DayOfWeek.SUNDAY)));
        daily.onOptionsItemSelected(new RoboMenuItem(R.id.action_next_day));
        opened(daily, today.plusDays(1));
        daily.onOptionsItemSelected(new RoboMenuItem(R.id.action_previous_day));
        opened(daily, today.minusDays(1));
    }

    @Test
    public void fontSizeStepsByTwoAndStopsAtTen() throws Exception {
        ReadingMainActivity a = readings(349);
        // The plus item raises the size by 2 to 20, so it started at 18. The row's own button then
        // adds 2 more, to 22, and writes that to the font preferences.
        a.onOptionsItemSelected(new RoboMenuItem(R.id.plus));
        assertEquals(20f, a.adapter.fontSize, 0);
        row(a).findViewById(R.id.increaseFont).performClick();
        assertEquals(22f, a.getSharedPreferences("fontSizePrefs", Context.MODE_PRIVATE).getFloat("fontSize", 0), 0);
        View row = row(a);
        // Seven decreases from 22 would reach 8, but the size stops at 10, and the minus item
        // leaves it at 10.
        for (int i = 0; i < 7; i++) row.findViewById(R.id.decreaseFont).performClick();
        a.onOptionsItemSelected(new RoboMenuItem(R.id.minus));
        assertEquals(10f, a.adapter.fontSize, 0);
        TextView day = row(a).findViewById(R.id.day);
        // TextView reports its size in pixels, so the 10 scaled pixels are multiplied by the
        // display's scaledDensity for the comparison.
        assertEquals(10f * a.getResources().getDisplayMetrics().scaledDensity, day.getTextSize(), 0.01);
        // The size is kept for the next readings screen.
        assertEquals(10f, readings(350).adapter.fontSize, 0);
    }

    @Test
    public void darkModeIsStoredAndDrawsTheDarkPage() throws Exception {
        ReadingMainActivity a = readings(349);
        // With no dark flag stored, the row's parent is drawn white. The toggle item then stores
        // the flag, and a new readings screen reads it and draws the dark page with white gospel
        // text.
        assertEquals(0xffffffff, ((ColorDrawable) row(a).findViewById(R.id.parent).getBackground()).getColor());
        a.onOptionsItemSelected(new RoboMenuItem(R.id.toggle_dark_light));
        assertTrue(a.getSharedPreferences("themePrefs", Context.MODE_PRIVATE).getBoolean("dark_mode", false));
        ReadingMainActivity dark = readings(349);
        View row = row(dark);
        assertEquals(0xff292929, ((ColorDrawable) row.findViewById(R.id.parent).getBackground()).getColor());
        assertEquals(0xffffffff, ((TextView) row.findViewById(R.id.gospel)).getCurrentTextColor());
        // The row's theme button flips the stored flag back to light.
        row.findViewById(R.id.changeTheme).performClick();
        assertFalse(dark.getSharedPreferences("themePrefs", Context.MODE_PRIVATE).getBoolean("dark_mode", true));
        // the same row drawn again in the light theme: its links are no longer white on white
        dark.adapter.getView(0, row, dark.listView);
        assertEquals(0xff000000, ((TextView) row.findViewById(R.id.orderOfTheMassLatin)).getCurrentTextColor());
    }

    @Test
    public void backgroundMusicPlaysPausesAndLoops() throws Exception {
        ReadingMainActivity a = readings(349);
        RoboMenuItem item = new RoboMenuItem(R.id.action_play_pause);
        // The play/pause item starts the player and retitles itself Pause; the next selection
        // pauses it and retitles it Play.
        a.onOptionsItemSelected(item);
        assertTrue(a.mediaPlayer.isPlaying());
        assertEquals("Pause", item.getTitle().toString());
        // Simulating the end of the 60 s track must leave the player playing again, which is the
        // loop.
        shadowOf(a.mediaPlayer).invokeCompletionListener();
        assertTrue("music loops", a.mediaPlayer.isPlaying());
        a.onOptionsItemSelected(item);
        assertFalse(a.mediaPlayer.isPlaying());
        assertEquals("Play", item.getTitle().toString());
        // The row's note icon switches it too.
        row(a).findViewById(R.id.togglePlayPause).performClick();
        assertTrue(a.mediaPlayer.isPlaying());
        row(a).findViewById(R.id.togglePlayPause).performClick();
        assertFalse(a.mediaPlayer.isPlaying());
    }

    @Test
    public void readAloudSpeaksEachChoiceAndStops() throws Exception {
        ReadingMainActivity a = readings(347);
        View row = row(a);
        ShadowTextToSpeech tts = shadowOf(a.adapter.tts);
        // Init success is delivered by hand; only then does the adapter pick its voice, which the
        // next line checks by name.
        tts.getOnInitListener().onInit(TextToSpeech.SUCCESS); // the engine is ready: the app picks its voice
        assertEquals("en-us-x-sfg#male_2-local", tts.getCurrentVoice().getName());
        // Indexed by dialog choice. Entries 3 and 4 are null because their text is not a single
        // field, and only the final choice's text is checked after the loop.
        String[] expected = {text(row, R.id.gospel), text(row, R.id.firstReading), text(row, R.id.responsorialPsalm), null, null, text(row, R.id.reflections)};
        // Choice 5 runs before 3 and 4, so the spoken text left after the loop is the text from
        // choice 4.
        for (int which : new int[]{0, 1, 2, 5, 3, 4}) {
            row.findViewById(R.id.readers).performClick();
            AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
            assertEquals(6, dialog.getListView().getAdapter().getCount());
            shadowOf(dialog).clickOnItem(which);
            assertFalse(dialog.isShowing());
            if (which < 3 || which == 5) assertEquals(expected[which], tts.getLastSpokenText());
        }
        String all = tts.getLastSpokenText();
        // After the last choice, 4, the spoken text runs from the first reading to the second
        // reading; the shadow also records the flush queue mode and a stop.
        assertTrue(all.startsWith(text(row, R.id.firstReading)) && all.endsWith(text(row, R.id.secondReading)));
        assertEquals(TextToSpeech.QUEUE_FLUSH, tts.getQueueMode());
        assertTrue(tts.isStopped());
    }

    @Test
    public void shareButtonsSendTheirTextWithTheStoreLink() throws Exception {
        ReadingMainActivity a = readings(349);
        View row = row(a);
        // Each pair is a share button and the text view whose text that button sends.
        int[][] shares = {{R.id.shareReadings, R.id.firstReading}, {R.id.shareGospel, R.id.gospel}, {R.id.shareReflections, R.id.reflections}};
        for (int[] s : shares) {
            row.findViewById(s[0]).performClick();
            Intent chooser = shadowOf(a).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            // The sent text is the view's text, a blank line, then the store link, wrapped in a
            // chooser intent.
            assertEquals(text(row, s[1]) + "\n\nhttps://play.google.com/store/apps/details?id=com.smart.cross6", send.getStringExtra(Intent.EXTRA_TEXT));
        }
    }

    @Test
    public void rowLinksOpenMassPrayersAndShowTheDaysPrayer() throws Exception {
        ReadingMainActivity a = readings(349);
        View row = row(a);
        // The day's prayer comes from the adapter's prayers array at DAY_OF_WEEK minus 1, so
        // Sunday uses index 0 and Saturday index 6.
        assertEquals(ReadingListAdapter.prayers[Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1], text(row, R.id.prayerDay));
        row.findViewById(R.id.orderOfTheMassEnglish).performClick();
        next(a, OrderOfMass.class);
        row.findViewById(R.id.orderOfTheMassLatin).performClick();
        next(a, LatinOrderOfMassActivity.class);
        row.findViewById(R.id.catholicPrayers).performClick();
        next(a, CatholicPrayersActivity.class);
        row.findViewById(R.id.finishActivity).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void dayOutsideTheRangeOrTheDatabaseOpensNothing() throws Exception {
        DailyReadingsMainActivity daily = Robolectric.buildActivity(DailyReadingsMainActivity.class).setup().get();
        Calendar leap = Calendar.getInstance();
        // The last day of a leap year is day of year 366, which openReadingForDate refuses with a
        // toast and no started activity.
        leap.set(2024, Calendar.DECEMBER, 31);
        daily.openReadingForDate(leap);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Invalid date selected"));
        assertNull(shadowOf(daily).getNextStartedActivity());
        // The season view on the calendar screen opens the liturgy screen.
        daily.findViewById(R.id.season).performClick();
        next(daily, LiturgyActivity.class);

        // Without a day (the "reading" extra) no row matches and the list stays empty.
        Intent intent = new Intent(daily, ReadingMainActivity.class);
        ReadingMainActivity empty = Robolectric.buildActivity(ReadingMainActivity.class, intent).setup().get();
        // Nothing will set the adapter here, so the looper runs for a fixed 50 rounds of 10 ms
        // instead of polling.
        for (int i = 0; i < 50; i++) { Thread.sleep(10); shadowOf(Looper.getMainLooper()).idle(); }
        assertNull(empty.adapter);
        assertEquals(0, ((ListView) empty.findViewById(R.id.listView)).getCount());
    }
}
