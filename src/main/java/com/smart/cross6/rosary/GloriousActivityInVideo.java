/*
 * Plays the Glorious Mysteries rosary as a fixed sequence of 79 audio clips, with one shared
 * trackIndex selecting the same slot in trackResIds and prayerTitleIds. onCreate wires the
 * controls, reads the stored speed and starts the first clip. From then on, playCurrentTrack
 * builds a fresh MediaPlayer for each clip, and playNextTrack and the previous button move the
 * index and update the section label. updateSeekBar runs a once-a-second refresh on the handler
 * while audio plays, and onDestroy releases the player and cancels that refresh.
 */
package com.smart.cross6.rosary;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.smart.cross6.R;

import app.handlers.ChapterActionClickListener;
import app.handlers.MultiActionClickListener;
import app.settings.GloriousCompletionListener;
import app.settings.GloriousSeekListener;
import app.settings.RoutedCompletionListener;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import playback.DialogWindowSizer;
import playback.DismissClickListener;
import playback.PlaybackSpeedListener;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

public class GloriousActivityInVideo extends AppCompatActivity implements View.OnClickListener {

    /**
     * Runs the repeating seek bar refresh posted by updateSeekBar; onDestroy clears everything
     * queued on it.
     */
    public Handler handler = new Handler();
    public MediaPlayer mediaPlayer;
    public SeekBar seekBar;
    public TextView leftTimeView, rightTimeView;
    public TextView stationChangeView;
    public TextView mysteryNameView;
    public Button completePrayersButton;

    public static final int DEFAULT_POSITION = 0;
    /**
     * Speed multiplier applied to every new player in playCurrentTrack; it is loaded from the
     * PlaybackSettings preferences.
     */
    public float playbackSpeed = 1.0f;
    public AudioManager audioManager;
    public RelativeLayout rootLayout;
    public ImageView prevButton;
    public ImageView playButton;

    /**
     * Label for each clip, read with the same trackIndex as trackResIds, so both arrays must keep
     * the same length and order. Indexes 0 to 7 are the opening prayers and index 78 the closing
     * prayers. Each mystery takes 14 slots starting at 8, 22, 36, 50 and 64: announcement, Our
     * Father, ten Hail Marys, Glory Be and Fatima prayer.
     */
    public int[] prayerTitleIds = {
            R.string.sign_data,
            R.string.apostle_data,
            R.string.our_father_data,
            R.string.hail_mary_data1,
            R.string.hail_mary_data2,
            R.string.hail_mary_data3,
            R.string.glory_data,
            R.string.fatima_data,
            R.string.glorious_mystery_one,
            R.string.our_father_data,
            R.string.hail_mary_data1,
            R.string.hail_mary_data2,
            R.string.hail_mary_data3,
            R.string.hail_mary_data4,
            R.string.hail_mary_data5,
            R.string.hail_mary_data6,
            R.string.hail_mary_data7,
            R.string.hail_mary_data8,
            R.string.hail_mary_data9,
            R.string.hail_mary_data10,
            R.string.glory_data,
            R.string.fatima_data,
            R.string.glorious_mystery_two,
            R.string.our_father_data,
            R.string.hail_mary_data1,
            R.string.hail_mary_data2,
            R.string.hail_mary_data3,
            R.string.hail_mary_data4,
            R.string.hail_mary_data5,
            R.string.hail_mary_data6,
            R.string.hail_mary_data7,
            R.string.hail_mary_data8,
            R.string.hail_mary_data9,
            R.string.hail_mary_data10,
            R.string.glory_data,
            R.string.fatima_data,
            R.string.glorious_mystery_three,
            R.string.our_father_data,
            R.string.hail_mary_data1,
            R.string.hail_mary_data2,
            R.string.hail_mary_data3,
            R.string.hail_mary_data4,
            R.string.hail_mary_data5,
            R.string.hail_mary_data6,
            R.string.hail_mary_data7,
            R.string.hail_mary_data8,
            R.string.hail_mary_data9,
            R.string.hail_mary_data10,
            R.string.glory_data,
            R.string.fatima_data,
            R.string.glorious_mystery_four,
            R.string.our_father_data,
            R.string.hail_mary_data1,
            R.string.hail_mary_data2,
            R.string.hail_mary_data3,
            R.string.hail_mary_data4,
            R.string.hail_mary_data5,
            R.string.hail_mary_data6,
            R.string.hail_mary_data7,
            R.string.hail_mary_data8,
            R.string.hail_mary_data9,
            R.string.hail_mary_data10,
            R.string.glory_data,
            R.string.fatima_data,
            R.string.glorious_mystery_five,
            R.string.our_father_data,
            R.string.hail_mary_data1,
            R.string.hail_mary_data2,
            R.string.hail_mary_data3,
            R.string.hail_mary_data4,
            R.string.hail_mary_data5,
            R.string.hail_mary_data6,
            R.string.hail_mary_data7,
            R.string.hail_mary_data8,
            R.string.hail_mary_data9,
            R.string.hail_mary_data10,
            R.string.glory_data,
            R.string.fatima_data,
            R.string.last_prayers
    };

    /**
     * Raw audio for each slot of prayerTitleIds; the Hail Mary, Our Father, Glory Be and Fatima
     * clips are reused wherever those prayers repeat.
     */
    public int[] trackResIds = {
            R.raw.in_the_name, R.raw.i_believe, R.raw.our_father, R.raw.hail_mary, R.raw.hail_mary,
            R.raw.hail_mary, R.raw.glory, R.raw.fatima, R.raw.ist_glorious,
            R.raw.our_father, R.raw.hail_mary, R.raw.hail_mary, R.raw.hail_mary, R.raw.hail_mary,
            R.raw.hail_mary, R.raw.hail_mary, R.raw.hail_mary, R.raw.hail_mary, R.raw.hail_mary,
            R.raw.hail_mary, R.raw.glory, R.raw.fatima, R.raw.second_glorious,
            R.raw.our_father, R.raw.hail_mary, R.raw.hail_mary, R.raw.hail_mary, R.raw.hail_mary,
            R.raw.hail_mary, R.raw.hail_mary, R.raw.hail_mary, R.raw.hail_mary, R.raw.hail_mary,
            R.raw.hail_mary, R.raw.glory, R.raw.fatima, R.raw.third_glorious,
            R.raw.our_father, R.raw.hail_mary, R.raw.hail_mary, R.raw.hail_mary, R.raw.hail_mary,
            R.raw.hail_mary, R.raw.hail_mary, R.raw.hail_mary, R.raw.hail_mary, R.raw.hail_mary,
            R.raw.hail_mary, R.raw.glory, R.raw.fatima, R.raw.fourth_glorious,
            R.raw.our_father, R.raw.hail_mary, R.raw.hail_mary, R.raw.hail_mary, R.raw.hail_mary,
            R.raw.hail_mary, R.raw.hail_mary, R.raw.hail_mary, R.raw.hail_mary, R.raw.hail_mary,
            R.raw.hail_mary, R.raw.glory, R.raw.fatima, R.raw.fifth_glorious,
            R.raw.our_father, R.raw.hail_mary, R.raw.hail_mary, R.raw.hail_mary, R.raw.hail_mary,
            R.raw.hail_mary, R.raw.hail_mary, R.raw.hail_mary, R.raw.hail_mary, R.raw.hail_mary,
            R.raw.hail_mary, R.raw.glory, R.raw.fatima, R.raw.hail_holy_queen_last
    };
    /**
     * Current slot, from 0 to 78; every navigation path changes it and then calls
     * playCurrentTrack.
     */
    public int trackIndex = 0;

    /**
     * Section names shown by playNextTrack at indexes 8, 22, 36, 50 and 64 respectively.
     */
    public String[] mysteryTitles = {
            "1. The Resurrection of Jesus",
            "2. The Ascension of Jesus",
            "3. The Coming of the Holy Spirit",
            "4. The Assumption of the Blessed Virgin Mary",
            "5. The Coronation of the Blessed Virgin Mary",
    };

    /**
     * Holds the useDarkTheme flag, which defaults to true when never stored.
     */
    public SharedPreferences mysteryModePrefs;
    public FloatingActionButton fab;
    public Button speedButton;

    @Override
    public void onClick(View paramView) {
        // One listener serves every control, so the action is picked by the clicked view's id.
        int i = paramView.getId();
        if(i == R.id.nextButton){
            try {
                // Any failure while advancing is caught here and reported as a toast instead of
                // ending the activity.
                playNextTrack();
            } catch (Exception e) {
                Log.e("TAG", "Error while playing next track", e);
                Toast.makeText(this, "Error while playing next track", Toast.LENGTH_SHORT).show();
            }
        } else if (i == R.id.playButton) {
            if (mediaPlayer != null) {
                try {
                    // Pausing keeps the current position, so start() resumes from the same point.
                    if (mediaPlayer.isPlaying()) {
                        mediaPlayer.pause();
                        playButton.setBackgroundResource(R.drawable.play_icons);
                    } else {
                        mediaPlayer.start();
                        playButton.setBackgroundResource(R.drawable.pause_icons);
                        // The refresh loop stops rescheduling itself once playback pauses, so it
                        // has to be restarted on resume.
                        updateSeekBar();
                    }
                } catch (IllegalStateException e) {
                    Log.e("TAG", "Cannot toggle play/pause, media player is in illegal state", e);
                    Toast.makeText(this, "Media player is in an illegal state", Toast.LENGTH_SHORT).show();
                }
            }
        } else if (i == R.id.prevButton) {
            try {
                // There is no wrap at the start: index 0 only shows a toast. Going back names the
                // section of the track it lands on.
                if (trackIndex > 0) {
                    trackIndex--;
                    JoyfulActivityInVideo.updateMysteryName(mysteryNameView, trackIndex, mysteryTitles);
                    playCurrentTrack();
                } else {
                    Toast.makeText(this, "Start of playlist", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                Log.e("TAG", "Error while playing previous track", e);
                Toast.makeText(this, "Error while playing previous track", Toast.LENGTH_SHORT).show();
            }
        }
        else if (i == R.id.reduceVolume) {
            if (audioManager != null) {
                // Only lowers the volume; the system volume panel is shown as feedback.
                audioManager.adjustVolume(AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
            }
        } else if (i == R.id.speedButtonAdjust) {
            // The dialog opens only while audio is playing; a click while paused or before a
            // player exists does nothing.
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                String[] speeds = {"0.7x", "0.8x", "0.9x", "1.0x", "1.1x", "1.2x", "1.3x"};
                SharedPreferences prefs = getSharedPreferences("PlaybackSettings", MODE_PRIVATE);
                playbackSpeed = prefs.getFloat("PlaybackSpeed", 1.0f);
                // Stays -1 when the stored speed matches no listed option, so the dialog opens
                // with nothing checked.
                int selectedIndex = -1;
                for (int j = 0; j < speeds.length; j++) {
                    // The label is parsed and compared with a 0.01 tolerance to absorb float
                    // error. For example, a stored 1.2f matches "1.2x" and gives selectedIndex 5.
                    if (Math.abs(Float.parseFloat(speeds[j].replace("x", "")) - playbackSpeed) < 0.01) {
                        selectedIndex = j;
                        break;
                    }
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.alertDialog);
                builder.setTitle("Select Playback Speed");
                builder.setSingleChoiceItems(speeds, selectedIndex, new PlaybackSpeedListener(this, 1));
                builder.setNegativeButton("Cancel", new DismissClickListener(1));
                AlertDialog dialog = builder.create();
                dialog.setOnShowListener(new DialogWindowSizer(this, dialog, 1));
                dialog.show();
            }
        }
    }

    @Override
    public final void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
        setContentView(R.layout.activity_joyful_in_videos);

        // Used only by the reduce-volume button.
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        leftTimeView = (TextView) findViewById(R.id.leftTime);
        rightTimeView = (TextView) findViewById(R.id.rightTime);
        stationChangeView = (TextView) findViewById(R.id.stationChange);
        mysteryNameView = (TextView) findViewById(R.id.mysteryNameTextView);

        prevButton = (ImageView) findViewById(R.id.prevButton);
        playButton = (ImageView) findViewById(R.id.playButton);
        ImageView nextButton = (ImageView) findViewById(R.id.nextButton);
        seekBar = (SeekBar) findViewById(R.id.seekBar);
        ImageView reduceVolume = (ImageView) findViewById(R.id.reduceVolume);
        speedButton = (Button) findViewById(R.id.speedButtonAdjust);

        prevButton.setOnClickListener(this);
        playButton.setOnClickListener(this);
        ((ImageView) findViewById(R.id.nextButton)).setOnClickListener(this);
        ((ImageView) findViewById(R.id.reduceVolume)).setOnClickListener(this);
        // Finds the same view as a few lines above; the listener is attached to that view.
        speedButton = (Button) findViewById(R.id.speedButtonAdjust);
        speedButton.setOnClickListener(this);


        // Index 0 at start, so the label shows the first opening prayer before any audio plays.
        stationChangeView.setText(prayerTitleIds[trackIndex]);
        mysteryNameView.setText("Introduction");

        // Read before playCurrentTrack, because that method applies playbackSpeed to the player it
        // creates.
        playbackSpeed = getSharedPreferences("PlaybackSettings", MODE_PRIVATE).getFloat("PlaybackSpeed", 1.0f);
        // Starts audio as soon as the screen is created, with no tap needed.
        playCurrentTrack();


        // Replaces the listener that playCurrentTrack just set, but only on this first player.
        // Every later player built by playCurrentTrack gets a GloriousCompletionListener again.
        mediaPlayer.setOnCompletionListener( new RoutedCompletionListener(this, 0));

        seekBar.setOnSeekBarChangeListener(new GloriousSeekListener(this));

        ActionBar actionBarHolder = this.getSupportActionBar();
        // Fails fast with NullPointerException if getSupportActionBar() yields null, before the calls below use it.
        Objects.requireNonNull(actionBarHolder);
        actionBarHolder.setDisplayHomeAsUpEnabled(true);
        this.getSupportActionBar().setDisplayShowHomeEnabled(true);
        this.getSupportActionBar().setHomeAsUpIndicator(R.drawable.nav2);
        this.setTitle("Glorious Mysteries MP3");

        final ScrollView simpleScrollView = (ScrollView) this.findViewById(R.id.divineScrollView);
        // Call the method on ScrollView object.
        OverScrollDecoratorHelper.setUpOverScroll(simpleScrollView);

        // These lookups must come before applyTheme below, which uses rootLayout, fab and the
        // other views.
        rootLayout = (RelativeLayout) findViewById(R.id.rootParent);
        stationChangeView = (TextView) findViewById(R.id.stationChange);
        seekBar = (SeekBar) findViewById(R.id.seekBar);
        fab = (FloatingActionButton) findViewById(R.id.fab);
        completePrayersButton = (Button) findViewById(R.id.completePrayers);

        // The label shows the stored speed, which playbackSpeed already holds.
        SharedPreferences prefs = getSharedPreferences("PlaybackSettings", MODE_PRIVATE);
        float currentSpeed = prefs.getFloat("PlaybackSpeed", 1.0f);
        // Shows the stored value as is; for example, 1.2f becomes "1.2x".
        speedButton.setText(currentSpeed + "x");

        mysteryModePrefs = getSharedPreferences("MysteryMode", Context.MODE_PRIVATE);
        boolean useDarkTheme = mysteryModePrefs.getBoolean("useDarkTheme", true);

        // Applied once at creation; the colours change again only when applyTheme is called later.
        applyTheme(useDarkTheme);

        fab.setOnClickListener(new ChapterActionClickListener(this, 6));

        getIntent().getStringExtra("dayName");

    }

    /**
     * Sets the bar's range to the clip length in milliseconds, then starts a loop that moves the
     * bar and the two time labels. If setting the range fails, the loop is not started.
     */
    public final void updateSeekBar() {
        if (mediaPlayer != null) {
            try {
                seekBar.setMax(mediaPlayer.getDuration());
            } catch (IllegalArgumentException e) {
                Log.e("TAG", "IllegalArgumentException: " + e.getMessage());
                Toast.makeText(this, "Error setting seek bar max duration", Toast.LENGTH_SHORT).show();
                return;
            } catch (Exception e) {
                Log.e("TAG", "Unexpected error while updating seek bar max", e);
                Toast.makeText(this, "Error updating seek bar", Toast.LENGTH_SHORT).show();
                return;
            }

            // The first run happens on the next handler turn; each later run is scheduled by the
            // run before it.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        // When playback has stopped or the player is gone, the loop ends by not
                        // posting again; the play button and playCurrentTrack restart it.
                        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                            seekBar.setProgress(mediaPlayer.getCurrentPosition());
                            int currentPosition = mediaPlayer.getCurrentPosition();
                            // Milliseconds are cut down to whole seconds; for example, 75000 ms
                            // shows as 01:15.
                            leftTimeView.setText(DateUtils.formatElapsedTime((currentPosition) / 1000));
                            // Time left rather than total length; for example, a 90000 ms clip at
                            // 75000 ms shows 00:15.
                            int remainingTime = mediaPlayer.getDuration() - mediaPlayer.getCurrentPosition();
                            rightTimeView.setText(DateUtils.formatElapsedTime((remainingTime) / 1000));
                            // Repeats about once a second for as long as the check above passes.
                            handler.postDelayed(this, 1000);
                        }
                    } catch (IllegalStateException e) {
                        Log.e("TAG", "IllegalStateException during seek bar update: " + e.getMessage());
                        Toast.makeText(GloriousActivityInVideo.this, "MediaPlayer is in an illegal state", Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        Log.e("TAG", "Unexpected error while updating seek bar", e);
                        Toast.makeText(GloriousActivityInVideo.this, "Error while updating seek bar", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }


    /**
     * Every clip gets a new player, because each trackResIds entry is a separate resource. Any
     * failure while building or starting it ends in a toast, and trackIndex stays where it is.
     */
    public final void playCurrentTrack() {
        try {
            if (mediaPlayer != null) {
                // Frees the previous clip's player before building the next one, so only one
                // player exists at a time.
                mediaPlayer.release();
            }
            // MediaPlayer.create returns an already prepared player, so start() can follow
            // directly.
            mediaPlayer = MediaPlayer.create(this, trackResIds[trackIndex]);
            // Each clip's completion is handled by this listener, which replaces whatever the old
            // player had.
            mediaPlayer.setOnCompletionListener(new GloriousCompletionListener(this));
            mediaPlayer.start();
            updateSeekBar();
            // The stored speed has to be set again on every new player, because it belongs to the
            // player instance.
            setPlaybackSpeed(playbackSpeed);
            // The label follows the index even when the section label above it does not change.
            stationChangeView.setText(prayerTitleIds[trackIndex]);
        } catch (Exception e) {
            Log.e("TAG", "Error loading media player", e);
            Toast.makeText(this, "Error loading media", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Steps one slot forward, updates the section label when that slot begins a section, then
     * plays it. Slots inside a section leave the label unchanged.
     */
    public final void playNextTrack() {
        trackIndex++;
        // Past the last track, playback wraps to index 0 and the label returns to the introduction.
        if (trackIndex >= trackResIds.length) {
            trackIndex = 0;
            JoyfulActivityInVideo.updateMysteryName(mysteryNameView, trackIndex, mysteryTitles);
        } else {
            // Show the mystery title when a new section of the rosary begins
            if (trackIndex == 0 && trackIndex < 8) {
                mysteryNameView.setSelected(true);
                mysteryNameView.setText("Introduction");
            } else if (trackIndex == 8 && trackIndex < 22) {
                mysteryNameView.setSelected(true);
                mysteryNameView.setText(mysteryTitles[0]);
            } else if (trackIndex == 22 && trackIndex < 36) {
                mysteryNameView.setSelected(true);
                mysteryNameView.setText(mysteryTitles[1]);
            } else if (trackIndex == 36 && trackIndex < 50) {
                mysteryNameView.setSelected(true);
                mysteryNameView.setText(mysteryTitles[2]);
            } else if (trackIndex == 50 && trackIndex < 63) {
                mysteryNameView.setSelected(true);
                mysteryNameView.setText(mysteryTitles[3]);
            } else if (trackIndex == 64) {
                mysteryNameView.setSelected(true);
                mysteryNameView.setText(mysteryTitles[4]);
            }
            else if (trackIndex == 78) {
                mysteryNameView.setSelected(true);
                mysteryNameView.setText("Closing Prayers");
                // The button is shown only when stepping forward onto the final slot, and nothing
                // in this class hides it again.
                completePrayersButton.setVisibility(View.VISIBLE);
                completePrayersButton.setOnClickListener(new MultiActionClickListener(5, this));
            }
        }

        playCurrentTrack();
    }

    /**
     * Changes the speed of the current player only, and at most one toast reports a failure. A
     * successful set returns at once.
     */
    public final void setPlaybackSpeed(float speed) {
        String errorMessage = null;

        if (mediaPlayer == null) {
            Log.w("TAG", "Media player is null, cannot set playback speed.");
            errorMessage = "Media player is not initialized";
        } else if (speed <= 0) {
            Log.w("TAG", "Invalid playback speed: " + speed + ". Speed must be positive.");
            errorMessage = "Invalid playback speed";
        } else {
            try {
                PlaybackParams params = new PlaybackParams();
                params.setSpeed(speed);
                // The player can reject a value, for example one outside its supported range, or
                // refuse because of its state; both cases are caught below.
                mediaPlayer.setPlaybackParams(params);
                return;
            } catch (IllegalArgumentException e) {
                Log.e("TAG", "IllegalArgumentException setting playback speed: " + speed, e);
                errorMessage = "Unsupported playback speed";
            } catch (IllegalStateException e) {
                Log.e("TAG", "IllegalStateException setting playback speed: " + speed, e);
                errorMessage = "Media player is in an invalid state";
            } catch (Exception e) {
                Log.e("TAG", "Error setting playback speed: " + speed, e);
                errorMessage = "Error setting playback speed";
            }
        }

        if (errorMessage != null) {
            Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Recolours the background, the title, the seek bar, the time labels and the fab icon. It
     * needs every one of these views already found, so it must run after the lookups in onCreate.
     */
    public final void applyTheme(boolean useDarkTheme) {
        if (useDarkTheme) {
            // The moon icon is shown while the dark colours are active, the sun icon while the
            // light ones are.
            rootLayout.setBackgroundColor(getResources().getColor(R.color.dark_g));
            stationChangeView.setTextColor(getResources().getColor(R.color.white));
            seekBar.setProgressBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.white)));
            seekBar.setSecondaryProgressTintList(ColorStateList.valueOf(getResources().getColor(R.color.white)));
            seekBar.setProgressTintList(ColorStateList.valueOf(getResources().getColor(R.color.white)));
            rightTimeView.setTextColor(Color.WHITE);
            leftTimeView.setTextColor(Color.WHITE);
            fab.setImageResource(R.drawable.moon);
        } else {
            rootLayout.setBackgroundColor(getResources().getColor(R.color.white));
            stationChangeView.setTextColor(getResources().getColor(R.color.black));
            seekBar.setProgressBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.dark_g)));
            seekBar.setSecondaryProgressTintList(ColorStateList.valueOf(getResources().getColor(R.color.dark_g)));
            // Only this branch sets the thumb tint; the dark branch leaves the thumb as it is.
            seekBar.setThumbTintList(ColorStateList.valueOf(getResources().getColor(R.color.gray3)));
            seekBar.setProgressTintList(ColorStateList.valueOf(getResources().getColor(R.color.dark_g)));
            fab.setImageResource(R.drawable.sun);
            rightTimeView.setTextColor(Color.GRAY);
            leftTimeView.setTextColor(Color.GRAY);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Releasing here frees the audio resources when the screen goes away, even if audio is
        // still playing.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // A null token removes every pending callback, so the seek bar loop cannot run after the
        // player is released.
        handler.removeCallbacksAndMessages(null);
    }
}
