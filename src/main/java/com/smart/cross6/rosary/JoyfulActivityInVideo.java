/*
 * Plays the spoken joyful mysteries as a 79-track playlist, one prayer per track, and keeps the
 * prayer text, section label, seek bar and elapsed and remaining times in step. trackIndex is the
 * shared cursor: loadTrack releases the old MediaPlayer, builds one for trackRawIds[trackIndex],
 * starts it at the saved speed, shows prayerTextIds[trackIndex] and restarts the once-a-second
 * seek bar loop on handler. The next and previous buttons move trackIndex before calling
 * loadTrack, while advanceTrack and updateMysteryName keep the section label current. Playback
 * speed and the dark or light theme come from SharedPreferences, and onDestroy releases the player
 * and stops the loop.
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

import androidx.appcompat.app.AppCompatActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import app.bible.listeners.DialogActionListener;

import app.data.ActionClickListener;

import app.settings.JoyfulDismissListener;
import app.settings.JoyfulDialogShowListener;
import app.settings.JoyfulSeekListener;

import playback.PlaybackCompletionListener;

import stations.CompletionListener;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

/**
 * Handles the previous, play, next, volume and speed controls itself through onClick; the theme
 * button, seek bar and dialogs use separate listener classes that receive this activity.
 */
public class JoyfulActivityInVideo extends AppCompatActivity implements View.OnClickListener {
    public static final int DEFAULT_POSITION = 0;

    public MediaPlayer mediaPlayer;
    public TextView rightTime, leftTime, stationTitle, mysteryNameText;
    public ImageView nextButton, prevButton, playButton;
    public AudioManager audioManager;
    public ImageView reduceVolumeButton;
    public SeekBar seekBar;
    /**
     * Created on the main thread along with the activity, so posted runnables run on the UI thread
     * where they may touch views; onDestroy clears everything posted to it.
     */
    public Handler handler = new Handler();

    public Button speedButton;

    public RelativeLayout rootLayout;
    public FloatingActionButton themeFab;

    public SharedPreferences mysteryPrefs;

    /**
     * Speed applied to each new player in loadTrack; onCreate and the speed button path read it
     * from PlaybackSettings under PlaybackSpeed, with 1.0 when nothing is saved.
     */
    public float playbackSpeed= 1.0f;


    /**
     * Text for each track, parallel to trackRawIds: both arrays must keep the same length and
     * order because trackIndex reads both. The layout is 8 introduction entries, then five blocks
     * of 14 (mystery title, Our Father, ten Hail Marys, Glory, Fatima), then one closing entry: 8
     * + 5 × 14 + 1 = 79 entries, indices 0 to 78.
     */
    public int[] prayerTextIds = {
            // Introduction
            R.string.sign_data,
            R.string.apostle_data,
            R.string.our_father_data,
            R.string.hail_mary_data1,
            R.string.hail_mary_data2,
            R.string.hail_mary_data3,
            R.string.glory_data,
            R.string.fatima_data,

            // The Annunciation
            R.string.joyful_mystery_one,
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

            // The Visitation
            R.string.joyful_mystery_two,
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

            // The Nativity
            R.string.joyful_mystery_three,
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

            // The Presentation
            R.string.joyful_mystery_four,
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

            // The Finding in the Temple
            R.string.joyful_mystery_five,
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

            // Closing Prayers
            R.string.last_prayers
    };

    /**
     * Audio for each track at the same index as its text in prayerTextIds; adding or removing an
     * entry without its matching text shifts every later title, and the section boundaries in
     * advanceTrack and updateMysteryName assume this exact 79-entry layout.
     */
    public int[] trackRawIds = {
            // Introduction
            R.raw.in_the_name,
            R.raw.i_believe,
            R.raw.our_father,
            R.raw.hail_mary,
            R.raw.hail_mary,
            R.raw.hail_mary,
            R.raw.glory,
            R.raw.fatima,

            // The Annunciation
            R.raw.ist_joyful,
            R.raw.our_father,
            R.raw.hail_mary,
            R.raw.hail_mary,
            R.raw.hail_mary,
            R.raw.hail_mary,
            R.raw.hail_mary,
            R.raw.hail_mary,
            R.raw.hail_mary,
            R.raw.hail_mary,
            R.raw.hail_mary,
            R.raw.hail_mary,
            R.raw.glory,
            R.raw.fatima,

            // The Visitation
            R.raw.second_joyful,
            R.raw.our_father,
            R.raw.hail_mary,
            R.raw.hail_mary,
            R.raw.hail_mary,
            R.raw.hail_mary,
            R.raw.hail_mary,
            R.raw.hail_mary,
            R.raw.hail_mary,
            R.raw.hail_mary,
            R.raw.hail_mary,
            R.raw.hail_mary,
            R.raw.glory,
            R.raw.fatima,

            // The Nativity
            R.raw.third_joyful,
            R.raw.our_father,
            R.raw.hail_mary,
            R.raw.hail_mary,
            R.raw.hail_mary,
            R.raw.hail_mary,
            R.raw.hail_mary,
            R.raw.hail_mary,
            R.raw.hail_mary,
            R.raw.hail_mary,
            R.raw.hail_mary,
            R.raw.hail_mary,
            R.raw.glory,
            R.raw.fatima,

            // The Presentation
            R.raw.fourth_joyful,
            R.raw.our_father,
            R.raw.hail_mary,
            R.raw.hail_mary,
            R.raw.hail_mary,
            R.raw.hail_mary,
            R.raw.hail_mary,
            R.raw.hail_mary,
            R.raw.hail_mary,
            R.raw.hail_mary,
            R.raw.hail_mary,
            R.raw.hail_mary,
            R.raw.glory,
            R.raw.fatima,

            // The Finding in the Temple
            R.raw.fifth_joyful,
            R.raw.our_father,
            R.raw.hail_mary,
            R.raw.hail_mary,
            R.raw.hail_mary,
            R.raw.hail_mary,
            R.raw.hail_mary,
            R.raw.hail_mary,
            R.raw.hail_mary,
            R.raw.hail_mary,
            R.raw.hail_mary,
            R.raw.hail_mary,
            R.raw.glory,
            R.raw.fatima,

            // Closing Prayers
            R.raw.hail_holy_queen_last
    };

    /**
     * Section labels chosen by (trackIndex - 8) / 14, so their order must match the five 14-track
     * blocks in the arrays above.
     */
    public String[] mysteryNames = {
            "1. The Annunciation",
            "2. The Visitation",
            "3. The Nativity",
            "4. The Presentation of Jesus in the Temple",
            "5. The Finding of Jesus in the Temple"
    };

    /**
     * Cursor into both track arrays, from 0 to 78; within this class only advanceTrack and the
     * previous button change it.
     */
    public int trackIndex = 0; // Track index


    /**
     * Wires the views and listeners, starts track 0 at once, then applies the saved theme and
     * labels the speed button.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_joyful_in_video);

        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        leftTime = findViewById(R.id.leftTime);
        rightTime = findViewById(R.id.rightTime);
        stationTitle = findViewById(R.id.stationChange);
        mysteryNameText = findViewById(R.id.mysteryNameTextView);
        prevButton = findViewById(R.id.prevButton);
        playButton = findViewById(R.id.playButton);
        nextButton = findViewById(R.id.nextButton);
        seekBar = findViewById(R.id.seekBar);
        reduceVolumeButton = findViewById(R.id.reduceVolume);

        // Set click listeners to the ImageButtons
        prevButton.setOnClickListener(this);
        playButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        reduceVolumeButton.setOnClickListener(this);

       // Shows the first prayer text before any audio loads; loadTrack sets the same text again
       // once its player has started.
       stationTitle.setText(prayerTextIds[trackIndex]);

        speedButton =findViewById(R.id.speedButtonAdjust);
        speedButton.setOnClickListener(this);

        mysteryNameText.setText("Introduction");

        // Must be read before loadTrack so that the first track already plays at the saved speed.
        playbackSpeed = getSharedPreferences("PlaybackSettings", MODE_PRIVATE).getFloat("PlaybackSpeed", 1.0f);
        // Creates and starts track 0 and must come before the next line, because mediaPlayer is
        // null until loadTrack assigns it. The completion listener set next replaces the one
        // loadTrack attached, but only on this first player; every later loadTrack call attaches a
        // CompletionListener again.
        loadTrack();

        // Set a listener for when playback completes
        mediaPlayer.setOnCompletionListener(new PlaybackCompletionListener(this, 1));

        seekBar.setOnSeekBarChangeListener(new JoyfulSeekListener(this));

        // Throws if no action bar is present; the two calls after it rely on this check.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.nav2);

        setTitle("Joyful Mysteries MP3");

        ScrollView scrollView = findViewById(R.id.divineScrollView);

        OverScrollDecoratorHelper.setUpOverScroll(scrollView);

        getSharedPreferences("RosaryTrackerPrefs", Context.MODE_PRIVATE);


        // applyTheme below uses rootLayout and themeFab, so both must be found before it runs;
        // stationTitle and seekBar are looked up again and resolve to the same views.
        rootLayout = findViewById(R.id.rootParent);
        stationTitle = findViewById(R.id.stationChange);
        seekBar = findViewById(R.id.seekBar);
        themeFab = findViewById(R.id.fab);

        // Load saved theme preference (default to dark mode)
        mysteryPrefs = getSharedPreferences("MysteryMode", Context.MODE_PRIVATE);
        // With no saved value the screen starts in the dark theme.
        boolean isDarkMode = mysteryPrefs.getBoolean("useDarkTheme", true);
        applyTheme(isDarkMode);

        // Toggle theme on FAB click
        themeFab.setOnClickListener(new ActionClickListener(3, this));

        // Labels the speed button from the stored value: a saved 1.2f gives "1.2x", and the
        // default gives "1.0x".
        float savedSpeed = getSharedPreferences("PlaybackSettings", MODE_PRIVATE)
                .getFloat("PlaybackSpeed", 1.0f);

        String speedText = savedSpeed + "x";

        speedButton.setText(speedText);
    }

    /**
     * Sets the seek bar range to the track length in milliseconds, then starts a self-reposting
     * runnable that refreshes the progress and both time labels once a second. The loop ends when
     * the player is null or not playing, so resuming playback has to call this again, as onClick
     * does. Does nothing when there is no player.
     */
    public final void startSeekBarUpdates() {
        if (mediaPlayer != null) {
            // Set the maximum value of the SeekBar with error handling
            try {
                seekBar.setMax(mediaPlayer.getDuration());
            } catch (IllegalArgumentException e) {
                Log.e("TAG", "IllegalArgumentException: " + e.getMessage());
                Toast.makeText(this, "Error setting seek bar max duration", Toast.LENGTH_SHORT).show();
                return; // Exit early if duration is invalid
            } catch (Exception e) {
                Log.e("TAG", "Unexpected error while updating seek bar max", e);
                Toast.makeText(this, "Error updating seek bar", Toast.LENGTH_SHORT).show();
                return;
            }

            // Update SeekBar progress and TextViews
            handler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        // This check is also the loop's exit: when it fails, nothing is reposted.
                        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                            // Update SeekBar
                            seekBar.setProgress(mediaPlayer.getCurrentPosition());

                            // Update TextViews
                            int currentTime = mediaPlayer.getCurrentPosition(); // Current position in ms

                            // Format times as mm:ss
                            leftTime.setText(DateUtils.formatElapsedTime((currentTime) / 1000));

                            // Remaining time in whole seconds, truncated: a duration of 95,000 ms
                            // at position 30,500 ms gives 64,500 / 1000 = 64, shown as 01:04,
                            // while the left label shows 00:30.
                            rightTime.setText(DateUtils.formatElapsedTime((mediaPlayer.getDuration() - mediaPlayer.getCurrentPosition()) / 1000));

                            // Reposting this same runnable continues the loop until the check
                            // above fails or onDestroy clears the handler.
                            handler.postDelayed(this, 1000); // Update every second
                        }
                    } catch (IllegalStateException e) {
                        // A player in the wrong state throws here; the loop then stops because
                        // nothing is reposted.
                        Log.e("TAG", "IllegalStateException during seek bar update: " + e.getMessage());
                        Toast.makeText(JoyfulActivityInVideo.this, "MediaPlayer is in an illegal state", Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        Log.e("TAG", "Unexpected error while updating seek bar", e);
                        Toast.makeText(JoyfulActivityInVideo.this, "Error while updating seek bar", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }

    /**
     * Replaces the player with one for trackRawIds[trackIndex], so callers must set trackIndex
     * within 0 to 78 first. The old player is released before the new one is created, the new
     * player starts at playbackSpeed, and the seek bar and title are refreshed. Any failure is
     * caught, logged and shown as a toast, and the title then keeps its old text.
     */
    public final void loadTrack() {
        try {
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
            mediaPlayer = MediaPlayer.create(this, trackRawIds[trackIndex]);
            mediaPlayer.setOnCompletionListener(new CompletionListener(this, 1));
            mediaPlayer.start();
            // The speed is applied right after start, so every track, including ones reached by
            // next or previous, plays at the current playbackSpeed.
            mediaPlayer.setPlaybackParams(new PlaybackParams().setSpeed(playbackSpeed));
            // Each new player needs a fresh seek bar range matching its own duration and a loop
            // that reads it.
            startSeekBarUpdates();

            stationTitle.setText(prayerTextIds[trackIndex]);

        } catch (Exception e) {
            Log.e("TAG", "Error loading media player", e);
            Toast.makeText(this, "Error loading media", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Moves to the next track, wrapping from 78 back to 0. The mystery label changes only when the
     * index lands on the first track of a section: 0 for the introduction, 8 + 14k for mystery k
     * (8, 22, 36, 50, 64), and 78 for the closing prayers. Between those indices the label is left
     * as it was.
     */
    public final void advanceTrack() {
        // Move to the next track
        trackIndex++;

        // Loop back to the first track if at the end
        if (trackIndex >= trackRawIds.length) {
            // Index 79 is past the closing prayer, so playback restarts at the introduction, and
            // updateMysteryName with index 0 sets the label back to Introduction.
            trackIndex = 0;
            updateMysteryName(mysteryNameText, trackIndex, mysteryNames);
        } else {
            // Introduction
            if (trackIndex == 0 && trackIndex < 8) {
                mysteryNameText.setSelected(true);
                mysteryNameText.setText("Introduction");

            }
            // The Annunciation
            else if (trackIndex == 8 && trackIndex < 22) {
                mysteryNameText.setSelected(true);
                mysteryNameText.setText(mysteryNames[0]);
            }
            // The Visitation
            else if (trackIndex == 22 && trackIndex < 36) {
                mysteryNameText.setSelected(true);
                mysteryNameText.setText(mysteryNames[1]);
            }
            // The Nativity
            else if (trackIndex == 36 && trackIndex < 50) {
                mysteryNameText.setSelected(true);
                mysteryNameText.setText(mysteryNames[2]);
            }
            // The Presentation
            else if (trackIndex == 50 && trackIndex < 63) {
                mysteryNameText.setSelected(true);
                mysteryNameText.setText(mysteryNames[3]);
            }
            // The Finding in the Temple
            else if (trackIndex == 64) {
                mysteryNameText.setSelected(true);
                mysteryNameText.setText(mysteryNames[4]);
            }
            // Closing Prayers
            else if (trackIndex == 78) {
                mysteryNameText.setSelected(true);
                mysteryNameText.setText("Closing Prayers");
            }
        }

        // Set the station title and load the track
        loadTrack();
    }

    /**
     * Names the section that a track index falls in: the introduction before 8, mystery
     * (index - 8) / 14 of names up to 77, and the closing prayers from 78. The four players share it.
     */
    public static void updateMysteryName(TextView view, int index, String[] names) {
        view.setSelected(true);
        if (index < 8) {
            view.setText("Introduction");
        } else if (index >= 78) {
            view.setText("Closing Prayers");
        } else {
            // Integer division picks the block: index 37 gives (37 - 8) / 14 = 2, "3. The
            // Nativity"; index 22 gives 1, the second name; index 77 gives 69 / 14 = 4, the fifth.
            view.setText(names[(index - 8) / 14]);
        }
    }

    /**
     * Dispatches on the clicked view's id across the five controls registered in onCreate; any
     * other id is ignored.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.reduceVolume) {
            if (audioManager != null) {
                // Lowers the volume of the stream the system treats as active and shows the system
                // volume panel.
                audioManager.adjustVolume(AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
            }
        } else if (view.getId() == R.id.playButton) {
            if (mediaPlayer != null) {
                try {
                    if (mediaPlayer.isPlaying()) {
                        mediaPlayer.pause();
                        playButton.setBackgroundResource(R.drawable.play_icons); // Set "play" icon
                    } else {
                        mediaPlayer.start();
                        playButton.setBackgroundResource(R.drawable.pause_icons); // Set "pause" icon
                        // The update loop stops by itself while the player is paused, so it is
                        // started again on every resume.
                        startSeekBarUpdates(); // Start updating the seek bar
                    }
                } catch (IllegalStateException e) {
                    Log.e("TAG", "Cannot toggle play/pause, media player is in illegal state", e);
                    Toast.makeText(this, "Media player is in an illegal state", Toast.LENGTH_SHORT).show();
                }
            }
        } else if (view.getId() == R.id.nextButton) {

            try {
                // advanceTrack wraps from the closing prayer back to index 0, so a tap on next is
                // never refused.
                advanceTrack();
            } catch (Exception e) {
                Log.e("TAG", "Error while playing next track", e);
                Toast.makeText(this, "Error while playing next track", Toast.LENGTH_SHORT).show();
            }
        } else if (view.getId() == R.id.prevButton) {

            try {
                // Previous does not wrap: at index 0 it only shows a toast. Unlike advanceTrack,
                // it recomputes the label on every step, so moving from 22 to 21 switches it back
                // to the first mystery, since (21 - 8) / 14 = 0.
                if (trackIndex > 0) {
                    trackIndex--;
                    updateMysteryName(mysteryNameText, trackIndex, mysteryNames);
                    loadTrack();
                } else {
                    Toast.makeText(this, "Start of playlist", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                Log.e("TAG", "Error while playing previous track", e);
                Toast.makeText(this, "Error while playing previous track", Toast.LENGTH_SHORT).show();
            }


        } else if (view.getId() == R.id.speedButtonAdjust) {

            // Check if the media player is playing
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {

                // The speed dialog opens only while audio is playing; a tap while paused does
                // nothing. Each entry is turned back into a number by stripping the x, so entries
                // must keep that form.
                final String[] speeds = {"0.7x", "0.8x", "0.9x", "1.0x", "1.1x", "1.2x", "1.3x"};

                // Load the currently saved playback speed
                SharedPreferences setup = getSharedPreferences("PlaybackSettings", MODE_PRIVATE);
                // Reread here so the preselected entry reflects the most recently stored speed.
                playbackSpeed = setup.getFloat("PlaybackSpeed", 1.0f); // Default to 1.0f

                // Find the index of the currently selected speed
                int currentSpeedIndex = -1;
                for (int i = 0; i < speeds.length; i++) {
                    // Compared within 0.01 because the stored value is a float: a saved 1.2f
                    // matches index 5. A speed not in the list leaves -1, and the dialog then
                    // shows no checked item.
                    if (Math.abs(Float.parseFloat(speeds[i].replace("x", "")) - playbackSpeed) < 0.01) {
                        currentSpeedIndex = i;
                        break;
                    }
                }

                // Create an AlertDialog for changing playback speed
                AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.alertDialog);
                builder.setTitle("Select Playback Speed");

                // Set single choice items and dynamically select the previously chosen speed
                builder.setSingleChoiceItems(speeds, currentSpeedIndex, new DialogActionListener(2, this));

                // Add Cancel button
                builder.setNegativeButton("Cancel", new JoyfulDismissListener());

                // Show the dialog
                AlertDialog dialog = builder.create();
                dialog.setOnShowListener(new JoyfulDialogShowListener(this, dialog));
                dialog.show();
            }

        }

    }

    /**
     * Recolors the background, prayer text, seek bar tints, time labels and the theme button icon:
     * dark uses dark_g with white, light uses white with black and gray. Only the light branch
     * sets the thumb tint, so a later switch to dark keeps the gray3 thumb. Requires rootLayout,
     * stationTitle, seekBar, both time labels and themeFab to be already found.
     */
    public final void applyTheme(boolean isDarkMode) {
        if (isDarkMode) {
            rootLayout.setBackgroundColor(getResources().getColor(R.color.dark_g));
            stationTitle.setTextColor(getResources().getColor(R.color.white));

            // Apply tint to the SeekBar
            seekBar.setProgressBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.white)));
            seekBar.setSecondaryProgressTintList(ColorStateList.valueOf(getResources().getColor(R.color.white)));
            seekBar.setProgressTintList(ColorStateList.valueOf(getResources().getColor(R.color.white)));

            rightTime.setTextColor(Color.WHITE);
            leftTime.setTextColor(Color.WHITE);


            themeFab.setImageResource(R.drawable.moon);
        } else {
            rootLayout.setBackgroundColor(getResources().getColor(R.color.white));
            stationTitle.setTextColor(getResources().getColor(R.color.black));

            // Reset SeekBar tint
            seekBar.setProgressBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.dark_g)));
            seekBar.setSecondaryProgressTintList(ColorStateList.valueOf(getResources().getColor(R.color.dark_g)));
            seekBar.setThumbTintList(ColorStateList.valueOf(getResources().getColor(R.color.gray3)));
            seekBar.setProgressTintList(ColorStateList.valueOf(getResources().getColor(R.color.dark_g)));


            themeFab.setImageResource(R.drawable.sun);
            rightTime.setTextColor(Color.GRAY);
            leftTime.setTextColor(Color.GRAY);
        }


    }

    /**
     * Releases the player and sets mediaPlayer to null so the loop's null check fails, then drops
     * every pending callback on handler so no reposted update runs after the activity is gone.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();

        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        handler.removeCallbacksAndMessages(null);
    }
}
