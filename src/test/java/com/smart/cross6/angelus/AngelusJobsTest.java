/*
 * Opens the Angelus screen from the home card and checks its English and Latin tabs. For each page
 * it checks the WebView's asset URL and that the asset is non-empty. The play/pause button must
 * start the page's own raw sound and swap its drawable, and a second tap must release the player.
 * Pages are reached by switching the ViewPager and looking fragments up by the tag the pager
 * adapter gives them. A stubbed media duration lets the last step run the clock past the end of
 * playback.
 */
package com.smart.cross6.angelus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;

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

import java.util.concurrent.TimeUnit;

import galnonia.GalnoniaFragment;

@RunWith(RobolectricTestRunner.class)
public class AngelusJobsTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void media() {
        // Every data source gets a 65000 ms duration and no preparation delay, so the shadow
        // player can prepare and play any raw resource without waiting.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(65000, 0));
    }

    /**
     * Idling after setCurrentItem lets the pager attach the page; without it the tag lookup can
     * return null. The tag has the form "android:switcher:<viewId>:<position>".
     */
    private GalnoniaFragment page(AngelusLatinEnglish a, int position) {
        ((ViewPager) a.findViewById(R.id.viewPager)).setCurrentItem(position);
        ShadowLooper.idleMainLooper();
        return (GalnoniaFragment) a.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + position);
    }

    @Test
    public void englishAndLatinPagesPlayAndPauseTheirAudio() throws Exception {
        HomeScrollingActivity home = Robolectric.buildActivity(HomeScrollingActivity.class).setup().get();
        home.findViewById(R.id.galnoniaPrayersCardView).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        AngelusLatinEnglish a = Robolectric.buildActivity(AngelusLatinEnglish.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        TabLayout tabs = a.findViewById(R.id.tabs);
        assertEquals(app.getString(R.string.English), tabs.getTabAt(0).getText().toString());
        assertEquals(app.getString(R.string.Latin), tabs.getTabAt(1).getText().toString());
        // Both arrays are indexed by tab position: 0 is English, 1 is Latin.
        String[] pages = {"galnonia.html", "galnonia_latin.html"};
        int[] sounds = {R.raw.galnonia, R.raw.latin_galnonia};
        for (int i = 0; i < 2; i++) {
            GalnoniaFragment page = page(a, i);
            assertEquals("file:///android_asset/" + pages[i], shadowOf(page.webView).getLastLoadedUrl());
            // available() above zero shows that the asset exists and is not empty.
            assertTrue(app.getAssets().open(pages[i]).available() > 0);
            View button = page.getView().findViewById(R.id.play_pause_button);
            button.performClick();
            assertTrue(page.adapter.mediaPlayer.isPlaying());
            assertEquals(sounds[i], shadowOf(page.adapter.mediaPlayer).getSourceResId());
            assertEquals(R.drawable.pause_audio, shadowOf(button.getBackground()).getCreatedFromResId());
            button.performClick();
            // Pausing drops the player entirely rather than pausing it, so the next tap has to
            // build a new one.
            assertNull(page.adapter.mediaPlayer);
            assertFalse(page.isPlaying);
            assertEquals(R.drawable.play_audio, shadowOf(button.getBackground()).getCreatedFromResId());
        }
        // played to the end, the shared player is let go
        GalnoniaFragment english = page(a, 0);
        english.getView().findViewById(R.id.play_pause_button).performClick();
        // 66 seconds is past the stubbed 65-second duration, so completion fires and must clear
        // the player.
        ShadowLooper.idleMainLooper(66, TimeUnit.SECONDS);
        assertNull(english.adapter.mediaPlayer);
    }
}
