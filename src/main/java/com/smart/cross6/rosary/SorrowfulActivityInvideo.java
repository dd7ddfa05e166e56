/*
 * Plays the sorrowful rosary as one 79-track audio playlist, with previous, next, play/pause,
 * volume-down and speed controls, a seek bar and a light or dark theme. onCreate binds the views,
 * reads the stored speed and calls loadTrack. loadTrack replaces the single MediaPlayer, starts it
 * at that speed and calls startProgressUpdates. That method re-posts itself every second on
 * handler while the player plays, keeping the seek bar and both time labels current. nextTrack and
 * the prev button move trackIndex through two parallel arrays, trackResIds for audio and
 * trackTitleIds for the caption, and change the mystery heading when a new section starts.
 */
package com.smart.cross6.rosary;

import android.app.AlertDialog;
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

import app.settings.DialogShowListener;
import app.settings.DismissListener;
import app.settings.LuminousCompletionListener;
import app.settings.PlaybackCompletionListener;
import app.settings.SeekListener;

import app.bible.listeners.SpeedDialogListener;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

import handlers.FabClickListener;

import androidx.appcompat.app.AppCompatActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

/**
 * Serves as the click listener for the prev, play, next, volume and speed buttons, dispatching on
 * view id in onClick.
 */
public class SorrowfulActivityInvideo extends AppCompatActivity implements View.OnClickListener {
    public TextView stationTextView;
    public SeekBar seekBar;
    public RelativeLayout rootLayout;
    public FloatingActionButton fab;
    /**
     * Playlist position used at launch; 0 is the first entry of both track arrays.
     */
    public static final int DEFAULT_INDEX = 0;
    /**
     * Created while the activity is constructed on the main thread, so runnables posted here run
     * on that thread and may touch views.
     */
    public Handler handler = new Handler();
    /**
     * Speed multiplier handed to PlaybackParams in loadTrack; it is reloaded from the
     * "PlaybackSettings" preferences in onCreate and whenever the speed dialog opens.
     */
    public float playbackSpeed = 1.0f;
    /**
     * Caption for each track, parallel to trackResIds: both hold 79 entries and the same index
     * names the same track. An insert in one must be mirrored in the other and in nextTrack's
     * section indices (8, 22, 36, 50, 64 and 78).
     */
    public int[] trackTitleIds = {R.string.sign_data, R.string.apostle_data, R.string.our_father_data, R.string.hail_mary_data1,
            R.string.hail_mary_data2, R.string.hail_mary_data3, R.string.glory_data,
            R.string.fatima_data, R.string.sorrowful_mystery_one, R.string.our_father_data,
            R.string.hail_mary_data1, R.string.hail_mary_data2, R.string.hail_mary_data3,
            R.string.hail_mary_data4, R.string.hail_mary_data5, R.string.hail_mary_data6,
            R.string.hail_mary_data7, R.string.hail_mary_data8, R.string.hail_mary_data9,
            R.string.hail_mary_data10, R.string.glory_data,
            R.string.fatima_data, R.string.sorrowful_mystery_two, R.string.our_father_data,
            R.string.hail_mary_data1, R.string.hail_mary_data2, R.string.hail_mary_data3,
            R.string.hail_mary_data4, R.string.hail_mary_data5, R.string.hail_mary_data6,
            R.string.hail_mary_data7, R.string.hail_mary_data8, R.string.hail_mary_data9,
            R.string.hail_mary_data10, R.string.glory_data,
            R.string.fatima_data, R.string.sorrowful_mystery_three, R.string.our_father_data,
            R.string.hail_mary_data1, R.string.hail_mary_data2, R.string.hail_mary_data3,
            R.string.hail_mary_data4, R.string.hail_mary_data5, R.string.hail_mary_data6,
            R.string.hail_mary_data7, R.string.hail_mary_data8, R.string.hail_mary_data9,
            R.string.hail_mary_data10, R.string.glory_data,
            R.string.fatima_data, R.string.sorrowful_mystery_four, R.string.our_father_data,
            R.string.hail_mary_data1, R.string.hail_mary_data2, R.string.hail_mary_data3,
            R.string.hail_mary_data4, R.string.hail_mary_data5, R.string.hail_mary_data6,
            R.string.hail_mary_data7, R.string.hail_mary_data8, R.string.hail_mary_data9,
            R.string.hail_mary_data10, R.string.glory_data,
            R.string.fatima_data, R.string.sorrowful_mystery_five, R.string.our_father_data,
            R.string.hail_mary_data1, R.string.hail_mary_data2, R.string.hail_mary_data3,
            R.string.hail_mary_data4, R.string.hail_mary_data5, R.string.hail_mary_data6,
            R.string.hail_mary_data7, R.string.hail_mary_data8, R.string.hail_mary_data9,
            R.string.hail_mary_data10, R.string.glory_data,
            R.string.fatima_data, R.string.last_prayers
    };
    /**
     * Each mystery section is 14 slots: announcement, our_father, ten hail_mary, glory and fatima.
     * That is why section starts sit 14 apart, e.g. 8 + 14 = 22, and 64 + 14 = 78 holds the final
     * track.
     */
    public int[] trackResIds = {R.raw.in_the_name, R.raw.i_believe, R.raw.our_father, R.raw.hail_mary, R.raw.hail_mary, R.raw.hail_mary,
            R.raw.glory, R.raw.fatima, R.raw.ist_sorrowful, R.raw.our_father, R.raw.hail_mary, R.raw.hail_mary, R.raw.hail_mary, R.raw.hail_mary, R.raw.hail_mary,
            R.raw.hail_mary, R.raw.hail_mary, R.raw.hail_mary, R.raw.hail_mary, R.raw.hail_mary, R.raw.glory, R.raw.fatima,
            R.raw.second_sorrowful, R.raw.our_father, R.raw.hail_mary, R.raw.hail_mary, R.raw.hail_mary, R.raw.hail_mary, R.raw.hail_mary,
            R.raw.hail_mary, R.raw.hail_mary, R.raw.hail_mary, R.raw.hail_mary, R.raw.hail_mary, R.raw.glory, R.raw.fatima,
            R.raw.third_sorrowful, R.raw.our_father, R.raw.hail_mary, R.raw.hail_mary, R.raw.hail_mary, R.raw.hail_mary, R.raw.hail_mary,
            R.raw.hail_mary, R.raw.hail_mary, R.raw.hail_mary, R.raw.hail_mary, R.raw.hail_mary, R.raw.glory, R.raw.fatima,
            R.raw.fourth_sorrowful, R.raw.our_father, R.raw.hail_mary, R.raw.hail_mary, R.raw.hail_mary, R.raw.hail_mary, R.raw.hail_mary,
            R.raw.hail_mary, R.raw.hail_mary, R.raw.hail_mary, R.raw.hail_mary, R.raw.hail_mary, R.raw.glory, R.raw.fatima,
            R.raw.fifth_sorrowful, R.raw.our_father, R.raw.hail_mary, R.raw.hail_mary, R.raw.hail_mary, R.raw.hail_mary, R.raw.hail_mary,
            R.raw.hail_mary, R.raw.hail_mary, R.raw.hail_mary, R.raw.hail_mary, R.raw.hail_mary, R.raw.glory, R.raw.fatima, R.raw.hail_holy_queen_last};
    public TextView leftTimeView, rightTimeView;
    public TextView mysteryNameView;
    public ImageView prevButton;
    public ImageView playButton;
    public ImageView nextButton;
    /**
     * Headings for the five sections, indexed 0 to 4 by nextTrack and passed to updateMysteryName.
     */
    public String[] mysteryTitles = {
            "1. The Agony in the Garden",
            "2. The Scourging at the Pillar",
            "3. The Crowning with Thorns",
            "4. The Carrying of the Cross",
            "5. The Crucifixion and Death of Jesus"
    };
    public Button speedButton;
    /**
     * Index into both arrays; kept between 0 and 78 by nextTrack's wrap-around and the prev
     * button's lower bound.
     */
    public int trackIndex = DEFAULT_INDEX;
    public AudioManager audioManager;
    /**
     * Only the useDarkTheme key is read from these preferences.
     */
    public SharedPreferences modePreferences;
    /**
     * The one active player; loadTrack releases it before creating the next, and onDestroy
     * releases it and nulls the field.
     */
    public MediaPlayer mediaPlayer;
    public ImageView reduceVolumeButton;

    /**
     * Every branch returns straight away. Errors in the prev and next branches are logged and
     * shown as a toast rather than thrown.
     */
    @Override
    public void onClick(View view) {
        String str;
        String[] speeds;
        // Stays -1 when the stored speed matches no listed option, which leaves the dialog with no
        // item checked.
        int selectedIndex = -1;
        switch (view.getId()) {
            case R.id.prevButton:
                str = "Error while playing previous track";
                try {
                    // At index 0 nothing moves; the toast only tells the user there is no earlier
                    // track.
                    if (this.trackIndex > 0) {
                        this.trackIndex--;
                        // The heading is set before the load through updateMysteryName, whereas
                        // nextTrack sets it only at fixed section indices.
                        JoyfulActivityInVideo.updateMysteryName(mysteryNameView, trackIndex, mysteryTitles);
                        loadTrack();
                        return;
                    }
                    Toast.makeText(this, "Start of playlist", Toast.LENGTH_SHORT).show();
                    return;
                } catch (Exception e) {
                    Log.e("TAG", str, e);
                    Toast.makeText(this, str, Toast.LENGTH_SHORT).show();
                    return;
                }

            case R.id.nextButton:
                str = "Error while playing next track";
                try {
                    nextTrack();
                    return;
                } catch (Exception e) {
                    Log.e("TAG", str, e);
                    Toast.makeText(this, str, Toast.LENGTH_SHORT).show();
                    return;
                }

            case R.id.playButton:
                // A tap does nothing when no player exists.
                if (this.mediaPlayer != null) {
                    try {
                        if (this.mediaPlayer.isPlaying()) {
                            this.mediaPlayer.pause();
                            this.playButton.setBackgroundResource(R.drawable.play_icons);
                            return;
                        }
                        this.mediaPlayer.start();
                        this.playButton.setBackgroundResource(R.drawable.pause_icons);
                        // The progress loop stops re-posting once playback pauses, so resuming has
                        // to start it again.
                        startProgressUpdates();
                        return;
                    } catch (IllegalStateException e2) {
                        Log.e("TAG", "Cannot toggle play/pause, media player is in illegal state", e2);
                        Toast.makeText(this, "Media player is in an illegal state", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                return;

            case R.id.reduceVolume:
                if (this.audioManager != null) {
                    // -1 is AudioManager.ADJUST_LOWER and 1 is FLAG_SHOW_UI: one step down, with
                    // the system volume panel shown.
                    this.audioManager.adjustVolume(-1, 1);
                    return;
                }
                return;

            case R.id.speedButtonAdjust:
                // The dialog opens only while audio is playing; a tap while paused does nothing.
                if (this.mediaPlayer != null && this.mediaPlayer.isPlaying()) {
                    speeds = new String[]{"0.7x", "0.8x", "0.9x", "1.0x", "1.1x", "1.2x", "1.3x"};

                    SharedPreferences prefs = getSharedPreferences("PlaybackSettings", MODE_PRIVATE);
                    // The stored speed, not the current field, decides the preselection, and it
                    // also overwrites playbackSpeed.
                    this.playbackSpeed = prefs.getFloat("PlaybackSpeed", 1.0f);

                    // Preselect the stored speed in the list
                    int selectedIndex2 = 0;
                    // Linear search for the label whose number, once the "x" is stripped, is
                    // within 0.01 of the stored speed. For example, a stored 1.2 matches "1.2x"
                    // and gives index 5.
                    while (true) {
                        if (selectedIndex2 >= speeds.length) {
                            break;
                        } else if (Math.abs(Float.parseFloat(speeds[selectedIndex2].replace("x", "")) - this.playbackSpeed) < 0.01d) {
                            selectedIndex = selectedIndex2;
                            break;
                        } else {
                            selectedIndex2++;
                        }
                    }

                    AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.alertDialog);
                    builder.setTitle("Select Playback Speed");
                    builder.setSingleChoiceItems(speeds, selectedIndex, new SpeedDialogListener(1, this));
                    builder.setNegativeButton("Cancel", new DismissListener());
                    AlertDialog alertDialog = builder.create();
                    alertDialog.setOnShowListener(new DialogShowListener(this, alertDialog));
                    alertDialog.show();
                    return;
                }
                return;

            default:
                return;
        }
    }

    /**
     * Builds the screen and starts playing track 0 straight away.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the joyful screen's layout, so every id looked up below must exist in it.
        setContentView(R.layout.activity_joyful_in_video);

        this.audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        this.leftTimeView = (TextView) findViewById(R.id.leftTime);
        this.rightTimeView = (TextView) findViewById(R.id.rightTime);
        this.stationTextView = (TextView) findViewById(R.id.stationChange);
        this.mysteryNameView = (TextView) findViewById(R.id.mysteryNameTextView);
        this.prevButton = (ImageView) findViewById(R.id.prevButton);
        this.playButton = (ImageView) findViewById(R.id.playButton);
        this.nextButton = (ImageView) findViewById(R.id.nextButton);
        this.seekBar = (SeekBar) findViewById(R.id.seekBar);
        this.reduceVolumeButton = (ImageView) findViewById(R.id.reduceVolume);

        this.prevButton.setOnClickListener(this);
        this.playButton.setOnClickListener(this);
        this.nextButton.setOnClickListener(this);
        this.reduceVolumeButton.setOnClickListener(this);

        this.stationTextView.setText(this.trackTitleIds[this.trackIndex]);

        this.speedButton = findViewById(R.id.speedButtonAdjust);
        this.speedButton.setOnClickListener(this);

        this.mysteryNameView.setText("Introduction");
        // The speed must be read before loadTrack, which applies it to the new player.
        this.playbackSpeed = getSharedPreferences("PlaybackSettings", MODE_PRIVATE).getFloat("PlaybackSpeed", 1.0f);
        loadTrack();

        // Must follow loadTrack, which creates mediaPlayer. It replaces the
        // PlaybackCompletionListener set there, but only on this first player, since every later
        // loadTrack attaches a new PlaybackCompletionListener.
        this.mediaPlayer.setOnCompletionListener(new LuminousCompletionListener(this, 1));
        this.seekBar.setOnSeekBarChangeListener(new SeekListener(this));

        // requireNonNull fails fast if there is no action bar; the two calls after it rely on that
        // check.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.nav2);
        setTitle("Sorrowful Mysteries MP3");

        OverScrollDecoratorHelper.setUpOverScroll((ScrollView) findViewById(R.id.divineScrollView));

        // rootLayout and fab are first bound here and must be set before applyTheme, which uses
        // both.
        this.rootLayout = (RelativeLayout) findViewById(R.id.rootParent);
        this.stationTextView = (TextView) findViewById(R.id.stationChange);
        this.seekBar = (SeekBar) findViewById(R.id.seekBar);
        this.fab = (FloatingActionButton) findViewById(R.id.fab);

        this.modePreferences = getSharedPreferences("MysteryMode", MODE_PRIVATE);

        // Dark theme is the default when no choice is stored.
        applyTheme(this.modePreferences.getBoolean("useDarkTheme", true));
        this.fab.setOnClickListener(new FabClickListener(4, this));

        SharedPreferences prefs = getSharedPreferences("PlaybackSettings", MODE_PRIVATE);
        float speed = prefs.getFloat("PlaybackSpeed", 1.0f);
        // Shows the stored float followed by "x", e.g. 1.0f as "1.0x".
        this.speedButton.setText(speed + "x");
    }

    /**
     * Sets the caption last, so if any earlier step throws, the remaining steps are skipped and
     * only a toast reports the failure.
     */
    public final void loadTrack() {
        try {
            if (this.mediaPlayer != null) {
                // Freeing the previous track's player first keeps only one player alive at a time.
                this.mediaPlayer.release();
            }
            // MediaPlayer.create returns null on failure; the next call then throws and control
            // lands in the catch.
            this.mediaPlayer = MediaPlayer.create(this, this.trackResIds[this.trackIndex]);
            this.mediaPlayer.setOnCompletionListener(new PlaybackCompletionListener(this));
            this.mediaPlayer.start();
            // The speed is applied on every load, so each new track keeps the chosen rate.
            this.mediaPlayer.setPlaybackParams(new PlaybackParams().setSpeed(this.playbackSpeed));
            startProgressUpdates();
            this.stationTextView.setText(this.trackTitleIds[this.trackIndex]);
        } catch (Exception e) {
            Log.e("TAG", "Error loading media player", e);
            Toast.makeText(this, "Error loading media", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Advances one track, wraps from the last index back to 0, updates the heading at section
     * starts, then loads the track.
     */
    public final void nextTrack() {
        this.trackIndex++;

        // Past the end, e.g. 78 + 1 = 79, which equals the array length, play restarts at 0 and
        // updateMysteryName sets the heading.
        if (this.trackIndex >= this.trackResIds.length) {
            trackIndex = 0;
            JoyfulActivityInVideo.updateMysteryName(mysteryNameView, trackIndex, mysteryTitles);
        } else {
            // Update the mystery heading when a new section begins
            if (trackIndex == 0 && trackIndex < 8) {
                mysteryNameView.setSelected(true);
                mysteryNameView.setText("Introduction");
            } else if (this.trackIndex == 8 && this.trackIndex < 22) {
                mysteryNameView.setSelected(true);
                mysteryNameView.setText(mysteryTitles[0]);
            } else if (this.trackIndex == 22 && this.trackIndex < 36) {
                mysteryNameView.setSelected(true);
                mysteryNameView.setText(mysteryTitles[1]);
            } else if (this.trackIndex == 36 && this.trackIndex < 50) {
                mysteryNameView.setSelected(true);
                mysteryNameView.setText(mysteryTitles[2]);
            } else if (this.trackIndex == 50 && trackIndex < 63) {
                mysteryNameView.setSelected(true);
                mysteryNameView.setText(mysteryTitles[3]);
            } else if (this.trackIndex == 64) {
                mysteryNameView.setSelected(true);
                mysteryNameView.setText(mysteryTitles[4]);
            } else if (this.trackIndex == 78) {
                mysteryNameView.setSelected(true);
                mysteryNameView.setText("Closing Prayers");
            }
        }
        loadTrack();
    }

    /**
     * Sets the seek bar range to the track's duration in milliseconds, then starts a loop that
     * refreshes the progress and both times.
     */
    public final void startProgressUpdates() {
        if (this.mediaPlayer != null) {
            try {
                this.seekBar.setMax(this.mediaPlayer.getDuration());
            } catch (IllegalArgumentException e) {
                Log.e("TAG", "IllegalArgumentException: " + e.getMessage());
                Toast.makeText(this, "Error setting seek bar max duration", Toast.LENGTH_SHORT).show();
                return;
            } catch (Exception e2) {
                Log.e("TAG", "Unexpected error while updating seek bar max", e2);
                Toast.makeText(this, "Error updating seek bar", Toast.LENGTH_SHORT).show();
                return;
            }
            // The runnable runs at once, then re-posts itself every 1000 ms only while the player
            // is non-null and playing. On pause, release or any exception it stops, and a later
            // call must start it again.
            this.handler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (SorrowfulActivityInvideo.this.mediaPlayer != null && SorrowfulActivityInvideo.this.mediaPlayer.isPlaying()) {
                            SorrowfulActivityInvideo.this.seekBar.setProgress(SorrowfulActivityInvideo.this.mediaPlayer.getCurrentPosition());
                            // Integer division turns milliseconds into whole seconds, so 30999 ms
                            // shows as 30 s.
                            SorrowfulActivityInvideo.this.leftTimeView.setText(DateUtils.formatElapsedTime((SorrowfulActivityInvideo.this.mediaPlayer.getCurrentPosition()) / 1000));
                            // The right label counts down the remainder: a duration of 95000 and a
                            // position of 30000 give 65 s, shown as 01:05.
                            SorrowfulActivityInvideo.this.rightTimeView.setText(DateUtils.formatElapsedTime((SorrowfulActivityInvideo.this.mediaPlayer.getDuration() - SorrowfulActivityInvideo.this.mediaPlayer.getCurrentPosition()) / 1000));
                            SorrowfulActivityInvideo.this.handler.postDelayed(this, 1000);
                        }
                    } catch (IllegalStateException e) {
                        Log.e("TAG", "IllegalStateException during seek bar update: " + e.getMessage());
                        Toast.makeText(SorrowfulActivityInvideo.this, "MediaPlayer is in an illegal state", Toast.LENGTH_SHORT).show();
                    } catch (Exception e2) {
                        Log.e("TAG", "Unexpected error while updating seek bar", e2);
                        Toast.makeText(SorrowfulActivityInvideo.this, "Error while updating seek bar", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }

    /**
     * Recolours the background, caption, seek bar, time labels and fab icon, so all of these views
     * must already be bound.
     */
    public final void applyTheme(boolean isDarkTheme) {
        if (isDarkTheme) {
            this.rootLayout.setBackgroundColor(getResources().getColor(R.color.dark_g));
            this.stationTextView.setTextColor(getResources().getColor(R.color.white));
            this.seekBar.setProgressBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.white)));
            this.seekBar.setSecondaryProgressTintList(ColorStateList.valueOf(getResources().getColor(R.color.white)));
            this.seekBar.setProgressTintList(ColorStateList.valueOf(getResources().getColor(R.color.white)));
            this.rightTimeView.setTextColor(Color.WHITE);
            this.leftTimeView.setTextColor(Color.WHITE);
            // The moon icon marks dark mode; the light branch below shows the sun.
            this.fab.setImageResource(R.drawable.moon);
            return;
        }
        this.rootLayout.setBackgroundColor(getResources().getColor(R.color.white));
        this.stationTextView.setTextColor(getResources().getColor(R.color.black));
        this.seekBar.setProgressBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.dark_g)));
        this.seekBar.setSecondaryProgressTintList(ColorStateList.valueOf(getResources().getColor(R.color.dark_g)));
        this.seekBar.setThumbTintList(ColorStateList.valueOf(getResources().getColor(R.color.gray3)));
        this.seekBar.setProgressTintList(ColorStateList.valueOf(getResources().getColor(R.color.dark_g)));
        this.fab.setImageResource(R.drawable.sun);
        this.rightTimeView.setTextColor(Color.GRAY);
        this.leftTimeView.setTextColor(Color.GRAY);
    }

    /**
     * Releasing and nulling the player makes any queued update see null and stop.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (this.mediaPlayer != null) {
            this.mediaPlayer.release();
            this.mediaPlayer = null;
        }
        // A null token removes every callback and message posted to this handler.
        this.handler.removeCallbacksAndMessages(null);
    }
}
