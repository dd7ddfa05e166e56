package com.smart.cross6.cross;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.smart.cross6.HomeScrollingActivity;
import com.smart.cross6.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class StationJobsTest {
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * This is the resource URI the player is expected to open. Media info and exceptions are
     * registered against the data source built from it.
     */
    private final String stationsAudio = "android.resource://com.smart.cross6/" + R.raw.stations_of_the_cross;

    @Before
    public void media() {
        // MediaInfo(65000, 0) means a 65000 ms duration and no preparation delay. The "01:05"
        // duration label and the countdown values follow from these 65000 ms.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(stationsAudio), new ShadowMediaPlayer.MediaInfo(65000, 0));
    }

    /** Home's Way of the Cross button, then the row of the stations list. */
    private <T extends Activity> T open(int row, Class<T> cls) {
        HomeScrollingActivity home = Robolectric.buildActivity(HomeScrollingActivity.class).setup().get();
        home.findViewById(R.id.wayOfCross).performClick();
        Intent toList = shadowOf(home).getNextStartedActivity();
        StationListActivity list = Robolectric.buildActivity(StationListActivity.class, toList).setup().get();
        ListView listView = list.findViewById(R.id.stationListView);
        // The rows are used by index: 0 St Alphonsus, 1 traditional, 2 Marian, 3 Assisi, 4 audio.
        assertEquals(5, listView.getAdapter().getCount());
        // A null view is allowed here, and the row is passed as both position and id.
        listView.performItemClick(null, row, row);
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        // Runs work posted to the main thread during setup before the caller inspects the screen.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /**
     * Depth-first search of the view tree for a TextView whose text equals the string exactly. It
     * finds the snackbar wherever it was attached under the decor view.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    private void tabbedPages(int row, Class<? extends androidx.appcompat.app.AppCompatActivity> cls, String folder, String heading) throws IOException {
        androidx.appcompat.app.AppCompatActivity a = open(row, cls);
        TabLayout tabs = a.findViewById(R.id.tabs);
        // Sixteen tabs: the opening prayer at 0, the closing prayer at 15, and 14 stations between
        // them.
        assertEquals(16, tabs.getTabCount());
        assertEquals(app.getString(R.string.open), tabs.getTabAt(0).getText().toString());
        assertEquals(app.getString(R.string.closing_prayer), tabs.getTabAt(15).getText().toString());
        ViewPager pager = a.findViewById(R.id.viewPager);
        // The idle after the page change lets the pager create the fragment for position 3 before
        // it is looked up.
        pager.setCurrentItem(3);
        ShadowLooper.idleMainLooper();
        // This is the tag form FragmentPagerAdapter gives its pages: "android:switcher:", the
        // pager id, then the position.
        Fragment page = a.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":3");
        View view = page.getView();
        assertEquals(heading, ((TextView) view.findViewById(R.id.stationHeading)).getText().toString());
        String url = shadowOf((WebView) view.findViewById(R.id.stationWebView)).getLastLoadedUrl();
        // Position 3 maps to station3.html, since tab 0 is the opening prayer.
        assertEquals("file:///android_asset/" + folder + "/station3.html", url);
        // A positive available() shows the asset exists in the APK and is not empty.
        assertTrue(app.getAssets().open(folder + "/station3.html").available() > 0);
        a.findViewById(R.id.fab).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(shows(a.getWindow().getDecorView(), "Thanks For Praying"));
    }

    @Test
    public void stAlphonsusPagesAndThanksSnackbar() throws IOException {
        tabbedPages(0, StationsOfTheCrossActivity.class, "alphonsus", app.getString(R.string.station3));
    }

    @Test
    public void assisiPagesAndThanksSnackbar() throws IOException {
        // The Assisi heading is compared as a literal, not a string resource.
        tabbedPages(3, AssisiMainActivity.class, "francis", "3rd Station – Jesus Falls the First Time");
    }

    @Test
    public void traditionalAndMarianPagesLoadTheirTexts() throws IOException {
        TraditionalActivity traditional = open(1, TraditionalActivity.class);
        // The webView field is read directly from the activity.
        assertEquals("file:///android_asset/stationcross.html", shadowOf(traditional.webView).getLastLoadedUrl());
        MarianMainActivity marian = open(2, MarianMainActivity.class);
        assertEquals("file:///android_asset/josemaria.html", shadowOf(marian.webView).getLastLoadedUrl());
        assertTrue(app.getAssets().open("stationcross.html").available() > 0);
        assertTrue(app.getAssets().open("josemaria.html").available() > 0);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Rewind and forward seek on their own threads; waits for the position to land. */
    private static void seekAndWait(AudioStationsActivity a, int button, int expected) throws InterruptedException {
        a.findViewById(button).performClick();
        // Polls up to 100 times at 20 ms each, about two seconds of wall time, idling the looper
        // each round so posted label updates run. A single idle would not do, because the seek
        // runs on another thread.
        for (int i = 0; i < 100 && !near(a.mediaPlayer.getCurrentPosition(), expected); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        // On failure the message shows the actual position in ms.
        assertTrue(a.mediaPlayer.getCurrentPosition() + " ms", near(a.mediaPlayer.getCurrentPosition(), expected));
    }

    /** The player keeps running while the seek thread works, so it may be a few ms on. */
    private static boolean near(int position, int expected) {
        // Accepts positions from the expected value up to 499 ms past it, for example 10000
        // through 10499 when 10000 is expected.
        return position >= expected && position < expected + 500;
    }

    @Test
    public void audioStationsPlayRewindForwardCountdownAndStop() throws InterruptedException {
        AudioStationsActivity a = open(4, AudioStationsActivity.class);
        ExpandableListView list = a.findViewById(R.id.expandableListView);
        // Group 0 holds the 16 prayer entries, matching the 16 tabs of the paged versions.
        assertEquals(16, list.getExpandableListAdapter().getChildrenCount(0));
        // a station's prayer keeps its lines
        View first = list.getExpandableListAdapter().getChildView(0, 1, false, null, list);
        assertTrue(((TextView) first.findViewById(R.id.tv_prayer)).getText().toString().startsWith("We adore Thee, O Christ, and we praise Thee.\nBecause"));
        a.findViewById(R.id.btn_audio_control).performClick();
        // "Loading..." shows until the prepared callback runs on the next idle, which then sets
        // "Playing".
        assertEquals("Loading...", text(a, R.id.tv_audio_status));
        ShadowLooper.idleMainLooper();
        assertEquals("Playing", text(a, R.id.tv_audio_status));
        // 65000 ms gives 01:05.
        assertEquals("01:05", text(a, R.id.tv_duration));
        // Advancing the clock 10 s moves the shadow player to 10000 ms, leaving 55000 ms, shown as
        // "00:55".
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertEquals("00:55", text(a, R.id.tv_remaining_time));
        // Traced from 10000 ms: forward gives 15000, then each rewind takes 5000 off, giving
        // 10000, 5000 and 0.
        seekAndWait(a, R.id.btn_forward, 15000);
        seekAndWait(a, R.id.btn_rewind, 10000);
        seekAndWait(a, R.id.btn_rewind, 5000);
        seekAndWait(a, R.id.btn_rewind, 0);
        // play/pause stops the audio
        a.findViewById(R.id.btn_audio_control).performClick();
        ShadowLooper.idleMainLooper();
        // Stopping releases the player and clears the field, so the next play click has to build a
        // new one.
        assertNull(a.mediaPlayer);
        assertEquals("Stopped", text(a, R.id.tv_audio_status));
        assertEquals("00:00", text(a, R.id.tv_remaining_time));
        // played to the end it stops by itself
        a.findViewById(R.id.btn_audio_control).performClick();
        // 66 s is past the 65 s duration, so the completion callback runs and stops playback.
        ShadowLooper.idleMainLooper(66, TimeUnit.SECONDS);
        assertNull(a.mediaPlayer);
        assertEquals("Stopped", text(a, R.id.tv_audio_status));
        // back while playing stops the audio and closes the screen (no ad is loaded)
        a.findViewById(R.id.btn_audio_control).performClick();
        ShadowLooper.idleMainLooper();
        // onBackPressed is called directly on the activity while audio is playing.
        a.onBackPressed();
        assertNull(a.mediaPlayer);
        assertTrue(a.isFinishing());
    }

    @Test
    public void audioStationsShowTheirErrorTexts() {
        AudioStationsActivity a = open(4, AudioStationsActivity.class);
        // the player reports an error while playing
        ShadowMediaPlayer.MediaInfo failing = new ShadowMediaPlayer.MediaInfo(65000, 0);
        // Schedules an error 2000 ms into playback with what 1 and extra -1004. The 3-second idle
        // runs past that point.
        failing.scheduleErrorAtOffset(2000, 1, -1004);
        // This replaces the info registered in @Before for the same source.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(stationsAudio), failing);
        a.findViewById(R.id.btn_audio_control).performClick();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals("Error playing audio", text(a, R.id.tv_audio_status));
        // the sound cannot be opened
        a.mediaPlayer = null;
        // Opening this source now throws the IOException. Its message appears after "Error: ", and
        // no player is kept.
        ShadowMediaPlayer.addException(DataSource.toDataSource(stationsAudio), new IOException("unreadable"));
        a.findViewById(R.id.btn_audio_control).performClick();
        assertEquals("Error: unreadable", text(a, R.id.tv_audio_status));
        assertNull(a.mediaPlayer);
    }
}
