/*
 * Tests the rosary players and text pages reached from the home screen's rosary card. A shared
 * routine opens one of the four list rows and drives that player through tracks, captions,
 * headings, seeking, time labels, speed and theme. It uses a fixed 65 s duration for every track
 * and a time zone with a half-hour offset. The four player tests differ only in row, class, first
 * mystery caption and heading, and a rebuilt activity reads speed and theme back from shared
 * preferences. Separate tests cover finishing the last glorious track and the text menu's four web
 * pages.
 */
package com.smart.cross6.rosary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.smart.cross6.HomeScrollingActivity;
import com.smart.cross6.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class RosaryJobsTest {
    /**
     * Application context used for string, colour and preference lookups.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Captured when the test instance is created, before the setup below changes the default zone,
     * so the after-method can restore it.
     */
    private final java.util.TimeZone zone = java.util.TimeZone.getDefault();

    @org.junit.After
    public void restoreZone() {
        java.util.TimeZone.setDefault(zone);
    }

    @Before
    public void media() {
        // A phone in a half-hour time zone: the time labels are durations, not clock times.
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("Asia/Kolkata"));
        // Every raw track lasts 65 s.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(65000, 0));
    }

    /** The home screen's rosary card opens the mysteries list. */
    private RosaryMainListActivty openList() {
        HomeScrollingActivity home = Robolectric.buildActivity(HomeScrollingActivity.class).setup().get();
        home.findViewById(R.id.rosaryCardView).performClick();
        return Robolectric.buildActivity(RosaryMainListActivty.class, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    /**
     * Clicks the row view the adapter builds, which fires that view's own click listener rather
     * than the ListView's item click.
     */
    private Intent fromListRow(int row) {
        RosaryMainListActivty list = openList();
        ListView listView = list.findViewById(R.id.settingsListView);
        listView.getAdapter().getView(row, null, listView).performClick();
        return shadowOf(list).getNextStartedActivity();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Idles the main looper after the click, so posted UI and player work has run before the
     * caller asserts.
     */
    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Runs every control of the player that the list's row opens; mp reads the player's MediaPlayer. */
    private <T extends Activity> void player(int row, Class<T> cls, int firstMystery, String heading, java.util.function.Function<T, MediaPlayer> mp) throws ReflectiveOperationException {
        Intent intent = fromListRow(row);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        T a = c.get();
        assertEquals(app.getString(R.string.sign_data), text(a, R.id.stationChange));
        assertEquals("Introduction", text(a, R.id.mysteryNameTextView));
        assertTrue(mp.apply(a).isPlaying());
        // the first track plays to its end and the next one follows with its caption
        ShadowLooper.idleMainLooper(66, TimeUnit.SECONDS);
        assertEquals(app.getString(R.string.apostle_data), text(a, R.id.stationChange));
        // Returns to the first track, so the play/pause and start-of-playlist checks run there.
        click(a, R.id.prevButton);
        // play/pause
        click(a, R.id.playButton);
        assertFalse(mp.apply(a).isPlaying());
        click(a, R.id.playButton);
        assertTrue(mp.apply(a).isPlaying());
        // previous at the start
        click(a, R.id.prevButton);
        assertEquals("Start of playlist", ShadowToast.getTextOfLatestToast());
        // next, previous
        click(a, R.id.nextButton);
        assertEquals(app.getString(R.string.apostle_data), text(a, R.id.stationChange));
        click(a, R.id.prevButton);
        assertEquals(app.getString(R.string.sign_data), text(a, R.id.stationChange));
        // seek and time labels
        SeekBar seek = a.findViewById(R.id.seekBar);
        // The seek bar's maximum equals the 65000 ms track duration.
        assertEquals(65000, seek.getMax());
        shadowOf(seek).getOnSeekBarChangeListener().onProgressChanged(seek, 30000, true);
        ShadowLooper.idleMainLooper();
        assertEquals(30000, mp.apply(a).getCurrentPosition());
        // After the seek to 30 s and one more second, elapsed time is 31 s and remaining time is
        // 65 − 31 = 34 s. Formatting these as clock times in the +5:30 zone would add 30 to the
        // minutes.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("00:31", text(a, R.id.leftTime));
        assertEquals("00:34", text(a, R.id.rightTime));
        // auto-advance with the caption of the next track
        ShadowLooper.idleMainLooper(40, TimeUnit.SECONDS);
        assertEquals(app.getString(R.string.apostle_data), text(a, R.id.stationChange));
        assertTrue(mp.apply(a).isPlaying());
        // to the first mystery and its heading
        for (int i = 1; i < 8; i++) click(a, R.id.nextButton);
        assertEquals(app.getString(firstMystery), text(a, R.id.stationChange));
        assertEquals(heading, text(a, R.id.mysteryNameTextView));
        // previous goes back into the introduction, and its heading with it
        click(a, R.id.prevButton);
        assertEquals("Introduction", text(a, R.id.mysteryNameTextView));
        click(a, R.id.nextButton);
        // speed dialog
        click(a, R.id.speedButtonAdjust);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // Item 4 of the speed dialog is 1.1x; it is saved under PlaybackSettings and applied to
        // the button label and the playbackSpeed field.
        shadowOf(dialog).clickOnItem(4);
        ShadowLooper.idleMainLooper();
        assertEquals("1.1x", text(a, R.id.speedButtonAdjust));
        assertEquals(1.1f, app.getSharedPreferences("PlaybackSettings", 0).getFloat("PlaybackSpeed", 0), 0.001);
        // the speed every following track is started with
        assertEquals(1.1f, cls.getField("playbackSpeed").getFloat(a), 0.001);
        // volume down
        // volume down goes to the system's volume panel (AudioManager.adjustVolume); Robolectric keeps no level for it
        click(a, R.id.reduceVolume);
        assertTrue(mp.apply(a).isPlaying());
        // dark/light kept across restarts
        View root = a.findViewById(R.id.rootParent);
        // The player starts on the dark colour and the fab switches it to white. A player rebuilt
        // after a full pause, stop and destroy must keep white, 1.1x and the checked speed item.
        assertEquals(app.getColor(R.color.dark_g), ((ColorDrawable) root.getBackground()).getColor());
        click(a, R.id.fab);
        assertEquals(app.getColor(R.color.white), ((ColorDrawable) root.getBackground()).getColor());
        c.pause().stop().destroy();
        T again = Robolectric.buildActivity(cls, intent).setup().get();
        assertEquals(app.getColor(R.color.white), ((ColorDrawable) again.findViewById(R.id.rootParent).getBackground()).getColor());
        assertEquals("1.1x", text(again, R.id.speedButtonAdjust));
        // the dialog opens on the saved speed
        click(again, R.id.speedButtonAdjust);
        // Position 4 is checked when the dialog reopens, taken from the stored speed.
        assertEquals(4, ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getListView().getCheckedItemPosition());
    }

    @Test
    public void joyfulPlayer() throws ReflectiveOperationException {
        // Row 0 of the list opens the joyful player, and the lambda supplies its mediaPlayer
        // field.
        player(0, JoyfulActivityInVideo.class, R.string.joyful_mystery_one, "1. The Annunciation", a -> a.mediaPlayer);
    }

    @Test
    public void sorrowfulPlayer() throws ReflectiveOperationException {
        player(1, SorrowfulActivityInvideo.class, R.string.sorrowful_mystery_one, "1. The Agony in the Garden", a -> a.mediaPlayer);
    }

    @Test
    public void luminousPlayer() throws ReflectiveOperationException {
        // Unlike the other three headings, the luminous heading has no number prefix.
        player(2, LuminousActivityInVideo.class, R.string.luminous_mystery_one, "The Baptism of Jesus in the Jordan", a -> a.mediaPlayer);
    }

    @Test
    public void gloriousPlayer() throws ReflectiveOperationException {
        player(3, GloriousActivityInVideo.class, R.string.glorious_mystery_one, "1. The Resurrection of Jesus", a -> a.mediaPlayer);
    }

    @Test
    public void gloriousLastTrackMarksTheDayCompletedAndNextWraps() {
        GloriousActivityInVideo a = Robolectric.buildActivity(GloriousActivityInVideo.class, fromListRow(3)).setup().get();
        View complete = a.findViewById(R.id.completePrayers);
        assertEquals(View.GONE, complete.getVisibility());
        // 78 nexts from the first track reach the last one, so the glorious playlist has 79
        // tracks, and the complete button becomes visible there.
        for (int i = 0; i < 78; i++) a.findViewById(R.id.nextButton).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(app.getString(R.string.last_prayers), text(a, R.id.stationChange));
        assertEquals("Closing Prayers", text(a, R.id.mysteryNameTextView));
        assertEquals(View.VISIBLE, complete.getVisibility());
        // next at the last track starts again at the first
        click(a, R.id.nextButton);
        assertEquals(app.getString(R.string.sign_data), text(a, R.id.stationChange));
        assertEquals("Introduction", text(a, R.id.mysteryNameTextView));
        // DAY_OF_WEEK minus 1 runs from 0 for Sunday to 6 for Saturday; it is the suffix of the
        // completion key the button writes before the player finishes.
        int today = java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_WEEK) - 1;
        click(a, R.id.completePrayers);
        assertTrue(app.getSharedPreferences("MysteryMode", 0).getBoolean("completed_day_" + today, false));
        assertTrue(a.isFinishing());
    }

    @Test
    public void textMenuOpensTheFourMysteryPages() throws Exception {
        RosaryMainListActivty list = openList();
        list.findViewById(R.id.textRosary).performClick();
        Intent menuIntent = shadowOf(list).getNextStartedActivity();
        HolyRosaryTextMainActivity menu = Robolectric.buildActivity(HolyRosaryTextMainActivity.class, menuIntent).setup().get();
        // The three arrays run in parallel: each menu button, the page class it must start and the
        // asset file that page's WebView loads.
        int[] buttons = {R.id.rateAppJoyfulMysteries, R.id.rateAppSorrowfulMysteries, R.id.rateAppLuminousMysteries, R.id.rateAppGlorious};
        Class<?>[] pages = {JoyfulActivityText.class, SorrowfulActivityText.class, LuminousActivityText.class, RosaryCountActivity.class};
        String[] urls = {"joyful.html", "sorrowful.html", "luminous.html", "rosary_count.html"};
        for (int i = 0; i < 4; i++) {
            menu.findViewById(buttons[i]).performClick();
            Intent page = shadowOf(menu).getNextStartedActivity();
            assertEquals(pages[i].getName(), page.getComponent().getClassName());
            // The page class is known only at run time, so the cast to an Activity class is
            // unchecked.
            Activity shown = Robolectric.buildActivity((Class<? extends Activity>) pages[i], page).setup().get();
            ShadowLooper.idleMainLooper();
            android.webkit.WebView web = shown.findViewById(R.id.webView);
            assertEquals("file:///android_asset/" + urls[i], shadowOf(web).getLastLoadedUrl());
            // Reads the asset directly to confirm the loaded file exists and holds mystery text.
            assertTrue(new String(app.getAssets().open(urls[i]).readAllBytes()).contains("Mysteries"));
        }
    }
}
