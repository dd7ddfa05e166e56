/*
 * Robolectric tests of the home screen's everyday jobs: the verse of the day, sharing it, the
 * morning or night prayer picked by the hour, card and menu navigation, the rating prompt on back
 * and the Lent menu. The app reads the clock through Calendar.getInstance(), so tests steer the
 * local date and hour by changing the JVM default time zone. restoreZone puts the original zone
 * back after each test. home() builds the activity to resumed and clears recorded launches, and
 * target turns a click into the name of the screen or link it opened.
 */
package com.smart.cross6;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.smart.cross6.angelus.AngelusLatinEnglish;
import com.smart.cross6.bible_nrsvce.RevisedBookActivity;
import com.smart.cross6.bible_nrsvce.completed.StoryActivity;
import com.smart.cross6.bible_rsv.RevisedStandardBookActivity;
import com.smart.cross6.calendar.LiturgyActivity;
import com.smart.cross6.cross.AudioStationsActivity;
import com.smart.cross6.cross.StationListActivity;
import com.smart.cross6.divine.DivineMercyAudioActivity;
import com.smart.cross6.fiftyquestions.GameActivity;
import com.smart.cross6.fiftyquestions.QuizMainActivityJavascript;
import com.smart.cross6.hymns.AudioVelmeZaMainActivity;
import com.smart.cross6.litany.LitanyMainActivity;
import com.smart.cross6.note.NoteMainActivity;
import com.smart.cross6.novena.NovenaMainActivity;
import com.smart.cross6.prayers.PrayerActivity;
import com.smart.cross6.psalm.PsalmActivity;
import com.smart.cross6.readings.DailyReadingsMainActivity;
import com.smart.cross6.reference.BiblicalReferenceActivity;
import com.smart.cross6.rosary.RosaryMainListActivty;
import com.smart.cross6.rosary.SettingsMainActivity;
import com.smart.cross6.vigil.ReadingListActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    /**
     * Runs after every test, failing ones included, because several tests change the process-wide
     * default zone.
     */
    @After
    public void restoreZone() {
        TimeZone.setDefault(ZONE);
    }

    /**
     * Set when the class loads, before any test changes the default, so it holds the host's own
     * zone.
     */
    private static final TimeZone ZONE = TimeZone.getDefault();
    /**
     * The day of the year d picks REFS[(d - 1) % 7]: day 1 gives Matthew 5:16, and day 8 wraps
     * back to it.
     */
    static final String[] REFS = {"Matthew 5:16", "Matthew 6:33", "Matthew 11:28", "Mark 10:27'", "Luke 1:37", "Luke 6:31", "Luke 12:34"};

    /** The app reads the date with Calendar.getInstance(); the host's time zone is what a test can set: it gives the local hour. */
    static void zoneForHour(int hour) {
        // offset is the number of hours to add to the current UTC hour to reach the wanted one;
        // the double modulo keeps it in 0..23 because Java's % keeps the sign. Example: wanted 9
        // at 14 UTC gives ((9 - 14) % 24 + 24) % 24 = 19.
        int offset = ((hour - Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY)) % 24 + 24) % 24;
        // Offsets above 12 turn negative to stay within GMT-11 to GMT+12, so 19 becomes GMT-05:00;
        // %+03d gives the sign and the two digits a GMT id needs.
        TimeZone.setDefault(TimeZone.getTimeZone(String.format(Locale.ROOT, "GMT%+03d:00", offset > 12 ? offset - 24 : offset)));
    }

    static HomeScrollingActivity home() {
        HomeScrollingActivity home = Robolectric.buildActivity(HomeScrollingActivity.class).setup().get();
        // Drains work posted during setup before the test reads the screen.
        ShadowLooper.idleMainLooper();
        // Drops launches made during setup so target sees only the Intent of its own click.
        shadowOf(home).clearNextStartedActivities();
        return home;
    }

    /**
     * The zone is set before the activity is built because the screen reads the hour while it is
     * created.
     */
    static HomeScrollingActivity homeAt(int hour) {
        zoneForHour(hour);
        return home();
    }

    /**
     * Clicks the view, runs whatever the click posted, then takes the next recorded Intent: an
     * explicit one reports its activity class, and an implicit one, such as a store link, reports
     * its data URI. A click that starts nothing makes this throw NullPointerException.
     */
    private static String target(HomeScrollingActivity home, int id) {
        home.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(home).getNextStartedActivity();
        return next.getComponent() != null ? next.getComponent().getClassName() : next.getDataString();
    }

    private static boolean rated(HomeScrollingActivity home) {
        // Mode 0 is MODE_PRIVATE; a flag that was never written reads as false.
        return home.getSharedPreferences("app_rating_prefs", 0).getBoolean("has_rated", false);
    }

    @Test
    public void verseOfTheDayFollowsTheDayOfTheYear() {
        for (String zone : new String[]{"GMT+14:00", "GMT-12:00"}) { // two different local days
            // These zones are 26 hours apart, so their local dates always differ.
            TimeZone.setDefault(TimeZone.getTimeZone(zone));
            HomeScrollingActivity home = home();
            // Read in the same default zone the activity just used, so the test and the app agree
            // on the date.
            Calendar today = Calendar.getInstance();
            String verse = ((TextView) home.findViewById(R.id.apps)).getText().toString();
            // Example: on day 40, (40 - 1) % 7 = 4, so the text must end with a blank line and
            // Luke 1:37.
            assertTrue(verse, verse.endsWith("\n\n" + REFS[(today.get(Calendar.DAY_OF_YEAR) - 1) % 7]));
            // The Gospel button carries today's date (dd-MM-EEE) and, like the verse, opens the daily readings.
            assertEquals(String.format(Locale.ROOT, "%02d-%02d-", today.get(Calendar.DAY_OF_MONTH), today.get(Calendar.MONTH) + 1)
                            + today.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale.ENGLISH),
                    ((TextView) home.findViewById(R.id.buttonOrderOfMassEnglishes1)).getText().toString());
            assertEquals(DailyReadingsMainActivity.class.getName(), target(home, R.id.apps));
        }
    }

    @Test
    public void shareSendsTheVerseOfTheDayThroughAChooser() {
        HomeScrollingActivity home = homeAt(9);
        // Read before sharing so the Intent can be compared with exactly what the screen showed.
        String verse = ((TextView) home.findViewById(R.id.apps)).getText().toString();
        home.findViewById(R.id.shareIntroduction).performClick();
        // The activity starts a chooser, so the real ACTION_SEND Intent is unpacked from its
        // EXTRA_INTENT.
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share via", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals(verse, send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void theSuggestedMorningOrNightPrayerBlinksByHourAndOpensItsPage() throws Exception {
        // At hour 9 only the morning button is animated, and the night button has no click
        // listener, so only the suggested prayer can be opened.
        HomeScrollingActivity home = homeAt(9);
        assertNotNull(home.findViewById(R.id.morningPrayers).getAnimation());
        assertNull(home.findViewById(R.id.nightPrayers).getAnimation());
        // open starts the Intent the click sent, and page waits for that screen's WebView to
        // report its asset URL.
        assertEquals("file:///android_asset/morning.html", HomePagesTest.page(HomePagesTest.open(home, home.findViewById(R.id.morningPrayers))));
        assertFalse(home.findViewById(R.id.nightPrayers).hasOnClickListeners());

        // A new activity at hour 22 swaps the two roles.
        home = homeAt(22);
        assertNull(home.findViewById(R.id.morningPrayers).getAnimation());
        assertNotNull(home.findViewById(R.id.nightPrayers).getAnimation());
        assertEquals("file:///android_asset/night.html", HomePagesTest.page(HomePagesTest.open(home, home.findViewById(R.id.nightPrayers))));
        assertFalse(home.findViewById(R.id.morningPrayers).hasOnClickListeners());
    }

    @Test
    public void theBlinkMovesWhenTheMinuteRefreshFindsANewHour() {
        // Hour 19 still counts as morning, so the switch the test watches happens between 19 and
        // 20.
        HomeScrollingActivity home = homeAt(19);
        assertNotNull(home.findViewById(R.id.morningPrayers).getAnimation());
        zoneForHour(20); // an hour later for the app's clock
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS); // the minute refresh runs
        assertNull(home.findViewById(R.id.morningPrayers).getAnimation());
        assertNotNull(home.findViewById(R.id.nightPrayers).getAnimation());
    }

    @Test
    public void eachCardAndButtonOpensItsScreen() {
        HomeScrollingActivity home = homeAt(9);
        // Each row pairs a view id with the activity class its click must start; several ids share
        // a screen, such as the three that open StationListActivity.
        Object[][] map = {
                {R.id.quizApp, QuizMainActivityJavascript.class}, {R.id.divineMercy, NoteMainActivity.class},
                {R.id.allPrayers, CatholicPrayersActivity.class}, {R.id.cardViewHymns, AudioVelmeZaMainActivity.class},
                {R.id.cardViewCatchism, CatchismActivity.class}, {R.id.cardViewNote, DivineMercyAudioActivity.class},
                {R.id.galnoniaPrayersCardView, AngelusLatinEnglish.class}, {R.id.stations, StationListActivity.class},
                {R.id.rosaryCardView, RosaryMainListActivty.class}, {R.id.buttonOrderOfMassEnglishes, RosaryMainListActivty.class},
                {R.id.wayOfCross, StationListActivity.class}, {R.id.stationListPrayers, StationListActivity.class},
                {R.id.buttonOrderOfMassEnglishes1, DailyReadingsMainActivity.class},
                {R.id.buttonPrayTodayGospel, DailyReadingsMainActivity.class},
                {R.id.benediction, BenedictionActivity.class}, {R.id.todayPrayers, PrayerActivity.class},
                {R.id.buttonOrderOfMassLatin, OrderOfMass.class}, {R.id.buttonOrderOfMassEnglish, LatinOrderOfMassActivity.class},
                {R.id.startButton, PlanActivity.class}, {R.id.todayRosary, RosaryMainListActivty.class},
                {R.id.todayLitany, LitanyMainActivity.class}, {R.id.todayNovena, NovenaMainActivity.class},
                {R.id.vigilMass, ReadingListActivity.class}, {R.id.liturgicalCalendar, LiturgyActivity.class},
                {R.id.dreamActivity, DreamActivity.class}, {R.id.prayerOfTheFaithful, PrayersOfTheFaithfulActivity.class},
                {R.id.bibleReferencesByTopic, BiblicalReferenceActivity.class}, {R.id.powerfulPsalm, PsalmActivity.class},
                {R.id.healingPrayers, CommonCatholicPrayers.class}, {R.id.games, GameActivity.class},
                {R.id.donate, DonateActivity.class}};
        for (Object[] row : map) {
            // The id's resource entry name is the failure message, so a mismatch names the view
            // rather than a number.
            String name = home.getResources().getResourceEntryName((Integer) row[0]);
            assertEquals(name, ((Class<?>) row[1]).getName(), target(home, (Integer) row[0]));
        }
        // The two store buttons leave the app for the Play Store.
        assertEquals("market://details?id=com.smart.cross6", target(home, R.id.rateAppInPlayStore));
        // For this link only the details?id= part is checked, not the package it names.
        assertTrue(target(home, R.id.nivBible).contains("details?id="));
    }

    @Test
    public void bottomNavigationOpensTheBibleChooserAndTheOtherScreens() {
        HomeScrollingActivity home = homeAt(9);
        Class<?>[] bibles = {RevisedStandardBookActivity.class, com.smart.cross6.bible.BookActivity.class,
                com.smart.cross6.bible_njb.BookActivity.class, RevisedBookActivity.class, StoryActivity.class};
        for (int row = 0; row < bibles.length; row++) {
            // The chooser is reopened on each pass because choosing a row closes it.
            home.findViewById(R.id.nav_bible).performClick();
            AlertDialog chooser = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(chooser.isShowing());
            ListView rows = (ListView) shadowOf(chooser).getView();
            assertEquals(5, rows.getAdapter().getCount());
            // The row index serves as both position and id; the five rows map in order onto the
            // classes in bibles.
            rows.performItemClick(null, row, row);
            assertFalse(chooser.isShowing());
            assertEquals(bibles[row].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
        // The last pass's chooser is still the latest dialog, so its adapter supplies the third
        // row's label.
        assertEquals("New Jerusalem Bible (NJB)", ((ListView) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView())
                .getAdapter().getItem(2));
        // The remaining bottom-navigation items open their screens directly, with no chooser.
        assertEquals(SettingsMainActivity.class.getName(), target(home, R.id.nav_settings));
        assertEquals(MainActivityBibleMessages.class.getName(), target(home, R.id.nav_messages));
        assertEquals(LiturgicalActivity.class.getName(), target(home, R.id.nav_liturgical));
    }

    @Test
    public void backAsksForARatingUntilRatedThenLeaves() {
        HomeScrollingActivity home = homeAt(9);
        // While has_rated is false, back shows the rating dialog instead of leaving.
        home.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        View view = shadowOf(dialog).getView();
        assertEquals("Enjoying this app?", ((TextView) view.findViewById(R.id.rate_title)).getText().toString());
        // Later closes the dialog without setting the flag, so the next back press asks again.
        view.findViewById(R.id.rate_later_button).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(rated(home));
        assertFalse(home.isFinishing());

        home.onBackPressed();
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Rate now opens the store page, closes the dialog and sets has_rated.
        shadowOf(dialog).getView().findViewById(R.id.rate_now_button).performClick();
        assertEquals("market://details?id=com.smart.cross6", shadowOf(home).getNextStartedActivity().getDataString());
        assertFalse(dialog.isShowing());
        assertTrue(rated(home));

        // With the flag set, back is no longer intercepted and the activity finishes.
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void onlyAMondayStartResetsTheRatingFlag() {
        // commit writes synchronously, so the flag is stored before the first activity is built.
        RuntimeEnvironment.getApplication().getSharedPreferences("app_rating_prefs", 0).edit().putBoolean("has_rated", true).commit();
        for (String zone : new String[]{"GMT+14:00", "GMT-12:00"}) {
            TimeZone.setDefault(TimeZone.getTimeZone(zone));
            // Asked in the zone just set, so the answer matches the day the new activity sees.
            boolean monday = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) == Calendar.MONDAY;
            assertEquals(!monday, rated(home()));
        }
    }

    @Test
    public void lentMenuOpensStationsAudioAndTheSchedule() {
        HomeScrollingActivity home = homeAt(9);
        // Indexed by menu row: row 1, the schedule, opens a dialog rather than an activity, hence
        // null.
        Class<?>[] screens = {StationListActivity.class, null, AudioStationsActivity.class};
        // Row 1 runs last so its schedule dialog is still the latest dialog when the loop ends.
        for (int row : new int[]{0, 2, 1}) {
            home.findViewById(R.id.lentSchedule).performClick();
            AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
            View view = shadowOf(menu).getView();
            assertEquals("Lent", ((TextView) view.findViewById(R.id.dialogTitle)).getText().toString());
            ListView list = view.findViewById(R.id.dialogListView);
            // Row 1's label is checked on every pass, whichever row is then clicked.
            assertEquals("Lent Schedule", list.getAdapter().getItem(1));
            list.performItemClick(null, row, row);
            assertFalse(menu.isShowing());
            if (screens[row] != null) {
                assertEquals(screens[row].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
            }
        }
        AlertDialog schedule = ShadowAlertDialog.getLatestAlertDialog();
        View lent = shadowOf(schedule).getView();
        assertTrue(schedule.isShowing());
        // The schedule lists 2025 only; any later day checks its first date.
        assertTrue(((RadioButton) lent.findViewById(R.id.radioDate1)).isChecked());
        assertFalse(((RadioButton) lent.findViewById(R.id.radioDate8)).isChecked());
        assertEquals("This is a season of penance, reflection, and fasting.",
                ((TextView) lent.findViewById(R.id.lentScheduleContent)).getText().toString());
        // Dismiss closes only the schedule; menuCancel then checks the menu's own cancel button.
        lent.findViewById(R.id.dismissButton).performClick();
        assertFalse(schedule.isShowing());
        menuCancel(home);
    }

    /**
     * Opens the Lent menu once more and closes it with its cancel button, which must hide it.
     */
    private static void menuCancel(HomeScrollingActivity home) {
        home.findViewById(R.id.lentSchedule).performClick();
        AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(menu).getView().findViewById(R.id.dialogCancelButton).performClick();
        assertFalse(menu.isShowing());
    }
}
