package com.smart.cross6.divine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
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
public class DivineJobsTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void media() {
        // The provider answers every data source with the same info, so every track in the
        // playlist ends after 65 s of looper time.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(65000, 0));
    }

    private String text(DivineMercyAudioActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Clicks, then idles the looper so work posted by the click, such as a new track starting,
     * finishes before any assertion.
     */
    private void click(DivineMercyAudioActivity a, int id) {
        a.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void chapletPlayerFromHome() {
        HomeScrollingActivity home = Robolectric.buildActivity(HomeScrollingActivity.class).setup().get();
        home.findViewById(R.id.cardViewNote).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(DivineMercyAudioActivity.class.getName(), intent.getComponent().getClassName());
        // The controller is kept so the activity can be torn down later and its saved settings
        // checked on a new one.
        ActivityController<DivineMercyAudioActivity> c = Robolectric.buildActivity(DivineMercyAudioActivity.class, intent).setup();
        DivineMercyAudioActivity a = c.get();
        assertEquals(app.getString(R.string.sign_data), text(a, R.id.stationChange));
        // Playback starts by itself during setup, with the first caption showing.
        assertTrue(a.mediaPlayer.isPlaying());
        // the first track plays to its end and the next one follows with its caption
        ShadowLooper.idleMainLooper(66, TimeUnit.SECONDS);
        assertEquals(app.getString(R.string.our_father_data), text(a, R.id.stationChange));
        // From track 1 this goes back to track 0. The two play clicks then pause and resume it.
        click(a, R.id.prevButton);
        click(a, R.id.playButton);
        assertFalse(a.mediaPlayer.isPlaying());
        click(a, R.id.playButton);
        assertTrue(a.mediaPlayer.isPlaying());
        // At track 0, previous stays put and only shows a toast.
        click(a, R.id.prevButton);
        assertEquals("Start of playlist", ShadowToast.getTextOfLatestToast());
        click(a, R.id.nextButton);
        assertEquals(app.getString(R.string.our_father_data), text(a, R.id.stationChange));
        click(a, R.id.prevButton);
        assertEquals(app.getString(R.string.sign_data), text(a, R.id.stationChange));
        // seek and time labels
        SeekBar seek = a.findViewById(R.id.seekBar);
        // Reports a user drag to 30000 ms. One more second of play puts the left label at 00:31
        // and the right at 65 - 31 = 34 s, "00:34".
        shadowOf(seek).getOnSeekBarChangeListener().onProgressChanged(seek, 30000, true);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(65000, seek.getMax());
        assertEquals("00:31", text(a, R.id.leftTime));
        assertEquals("00:34", text(a, R.id.rightTime));
        // auto-advance
        ShadowLooper.idleMainLooper(40, TimeUnit.SECONDS);
        assertEquals(app.getString(R.string.our_father_data), text(a, R.id.stationChange));
        // previous at the start, then next past the last track wraps
        for (int i = 1; i < 61; i++) a.findViewById(R.id.nextButton).performClick();
        assertEquals(61, a.trackIndex);
        click(a, R.id.nextButton);
        assertEquals(0, a.trackIndex);
        assertEquals(app.getString(R.string.sign_data), text(a, R.id.stationChange));
        // speed
        click(a, R.id.speedButtonAdjust);
        // Item 0 of the speed list is 0.7x. The choice shows on the button, goes into the
        // PlaybackSettings preferences and sets the field.
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        ShadowLooper.idleMainLooper();
        assertEquals("0.7x", text(a, R.id.speedButtonAdjust));
        assertEquals(0.7f, app.getSharedPreferences("PlaybackSettings", 0).getFloat("PlaybackSpeed", 0), 0.001);
        assertEquals(0.7f, a.playbackSpeed, 0.001);
        // volume down
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        // Volume starts at 5, so one step down must give 4.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
        click(a, R.id.reduceVolume);
        assertEquals(4, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        // light mode kept across a restart
        click(a, R.id.fab);
        assertEquals(app.getColor(R.color.white), ((ColorDrawable) a.findViewById(R.id.divineLayout).getBackground()).getColor());
        // Full teardown, then a new activity from the same intent. It must read back both the
        // light mode and the 0.7x speed.
        c.pause().stop().destroy();
        DivineMercyAudioActivity again = Robolectric.buildActivity(DivineMercyAudioActivity.class, intent).setup().get();
        assertEquals(app.getColor(R.color.white), ((ColorDrawable) again.findViewById(R.id.divineLayout).getBackground()).getColor());
        assertEquals("0.7x", text(again, R.id.speedButtonAdjust));
    }

    @Test
    public void speedDialogOpensOnlyWhilePlayingAndVolumeStopsAtZero() {
        DivineMercyAudioActivity a = Robolectric.buildActivity(DivineMercyAudioActivity.class).setup().get();
        // Playback began at setup, so this click pauses it. With nothing playing, the speed button
        // then opens no dialog.
        click(a, R.id.playButton);
        click(a, R.id.speedButtonAdjust);
        assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
        // At volume 0 the button leaves it at 0 rather than going lower.
        click(a, R.id.reduceVolume);
        assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }
}
