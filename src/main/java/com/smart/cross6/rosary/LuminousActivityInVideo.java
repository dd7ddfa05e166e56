/*
 * Plays the Luminous Mysteries rosary as a chain of 79 audio clips, one MediaPlayer at a time.
 * Alongside it, it shows the matching prayer text, the current mystery's title, a seek bar with
 * elapsed and remaining time, and controls for play/pause, previous, next, volume and speed.
 * currentTrackIndex is the shared cursor: it indexes audioResIds and prayerTextIds together, the
 * next and previous paths move it, and prepareTrack rebuilds the player for it. updateSeekBar
 * keeps a once-a-second refresh running on the main-thread handler while audio plays. onCreate
 * finds the views before prepareTrack and applyTheme use them and starts the first clip at once,
 * and onDestroy releases the player and clears the handler.
 */
package com.smart.cross6.rosary;

import android.annotation.SuppressLint;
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

import app.data.DialogOptionListener;
import app.handlers.ChapterActionClickListener;
import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;
import app.settings.LuminousCompletionListener;
import app.settings.LuminousDialogShowListener;
import app.settings.LuminousDismissListener;
import app.settings.LuminousSeekListener;
import app.settings.RoutedCompletionListener;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.smart.cross6.R;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

/**
 * Implements View.OnClickListener so that a single onClick handles every player button by view id;
 * the listener objects built with this activity receive the whole activity, including its public
 * fields.
 */
public class LuminousActivityInVideo extends AppCompatActivity implements View.OnClickListener {

    /**
     * Only one player exists at a time: prepareTrack releases the previous one before creating the
     * next, and onDestroy sets this to null so the seek-bar updater's null check stops it.
     */
    public MediaPlayer mediaPlayer;

    /**
     * Cursor into both audioResIds and prayerTextIds, valid from 0 to 78; playNextTrack wraps it
     * from 78 back to 0, and the previous button refuses to go below 0.
     */
    public int currentTrackIndex = 0;
    public TextView stationChangeText,mysteryNameText;

    public SeekBar seekBar;
    public ImageView prevButton, playButton, nextButton;
    public TextView leftTimeText, rightTimeText;
    /**
     * Created while the activity is constructed on the UI thread, so the updater it runs is on the
     * main looper and may touch views.
     */
    public Handler handler = new Handler();
    public AudioManager audioManager;
    public ImageView reduceVolumeButton;
    public Button speedButton;
    /**
     * Applied to every new player in prepareTrack; read from the PlaybackSettings preferences in
     * onCreate and again each time the speed dialog opens, falling back to 1.0 when nothing is
     * saved.
     */
    public float playbackSpeed = 1.0f;
    public RelativeLayout rootLayout;

    public SharedPreferences preferences;
    public FloatingActionButton floatingButton;

    /**
     * Text for each clip, in the same order as audioResIds: 9 introduction entries ending with the
     * first mystery (0–8), four blocks of 14 that each end with the next mystery (9–22, 23–36,
     * 37–50, 51–64), 13 for the last decade (65–77) and the closing prayers at 78. Both arrays
     * must keep the same length and order, since one index reads both.
     */
    public final int[] prayerTextIds = {
            R.string.sign_data,
            R.string.apostle_data,
            R.string.our_father_data,
            R.string.hail_mary_data1,
            R.string.hail_mary_data2,
            R.string.hail_mary_data3,
            R.string.glory_data,
            R.string.fatima_data,
            R.string.luminous_mystery_one,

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
            R.string.luminous_mystery_two,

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
            R.string.luminous_mystery_three,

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
            R.string.luminous_mystery_four,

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
            R.string.luminous_mystery_five,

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
     * Indexes 8, 22, 36, 50 and 64 hold the mystery announcement clips and 78 holds the closing
     * prayer; playNextTrack changes the title at exactly these positions.
     */
    public final int[] audioResIds = {
                    // Introduction: Sign of the Cross, Apostles Creed, Our Father, 3 Hail Marys, Glory, Fatima Prayer
                    R.raw.in_the_name, R.raw.i_believe, R.raw.our_father, R.raw.hail_mary, R.raw.hail_mary, R.raw.hail_mary, R.raw.glory, R.raw.fatima,R.raw.ist_luminous, // Luminous Mystery

                    // First Mystery: Our Father and 10 Hail Marys
                    R.raw.our_father, R.raw.hail_mary, R.raw.hail_mary, R.raw.hail_mary, R.raw.hail_mary, R.raw.hail_mary, R.raw.hail_mary, R.raw.hail_mary, R.raw.hail_mary, R.raw.hail_mary, R.raw.hail_mary, R.raw.glory, R.raw.fatima,R.raw.second_luminous, // Luminous Mystery

                    // Second Mystery: Our Father and 10 Hail Marys
                    R.raw.our_father, R.raw.hail_mary, R.raw.hail_mary, R.raw.hail_mary, R.raw.hail_mary, R.raw.hail_mary, R.raw.hail_mary, R.raw.hail_mary, R.raw.hail_mary, R.raw.hail_mary, R.raw.hail_mary, R.raw.glory, R.raw.fatima,R.raw.third_luminous, // Luminous Mystery

                    // Third Mystery: Our Father and 10 Hail Marys
                    R.raw.our_father, R.raw.hail_mary, R.raw.hail_mary, R.raw.hail_mary, R.raw.hail_mary, R.raw.hail_mary, R.raw.hail_mary, R.raw.hail_mary, R.raw.hail_mary, R.raw.hail_mary, R.raw.hail_mary, R.raw.glory, R.raw.fatima,R.raw.fourth_luminous, // Luminous Mystery

                    // Fourth Mystery: Our Father and 10 Hail Marys
                    R.raw.our_father, R.raw.hail_mary, R.raw.hail_mary, R.raw.hail_mary, R.raw.hail_mary, R.raw.hail_mary, R.raw.hail_mary, R.raw.hail_mary, R.raw.hail_mary, R.raw.hail_mary, R.raw.hail_mary, R.raw.glory, R.raw.fatima,R.raw.fifth_luminous, // Luminous Mystery

                    // Fifth Mystery: Our Father and 10 Hail Marys
                    R.raw.our_father, R.raw.hail_mary, R.raw.hail_mary, R.raw.hail_mary, R.raw.hail_mary, R.raw.hail_mary, R.raw.hail_mary, R.raw.hail_mary, R.raw.hail_mary, R.raw.hail_mary, R.raw.hail_mary, R.raw.glory, R.raw.fatima,R.raw.hail_holy_queen_last // Last Prayers: Hail Holy Queen
    };

    /**
     * The five mystery titles; playNextTrack reads entries 0 to 4 at the announcement indexes, and
     * the same array is passed to JoyfulActivityInVideo.updateMysteryName when moving back or
     * wrapping.
     */
    public String[] stationNames = {
            "The Baptism of Jesus in the Jordan",
            "The Wedding at Cana",
            "The Proclamation of the Kingdom of God",
            "The Transfiguration",
            "The Institution of the Eucharist"
    };


    /**
     * Sizes the seek bar to the current clip's duration in milliseconds, then posts a runnable
     * that copies the position into the bar and both time labels and reposts itself every second
     * while the player is playing. Once playback pauses or finishes, or the field is cleared, the
     * runnable does not repost and the loop ends, so the play button calls this again on resume.
     */
    public final void updateSeekBar() {
        if (mediaPlayer != null) {
            try {
                seekBar.setMax(mediaPlayer.getDuration()); // Set max duration
            } catch (IllegalArgumentException e) {
                // Handle the error if the MediaPlayer is not in a valid state
                Log.e("TAG", "IllegalArgumentException: " + e.getMessage());
                Toast.makeText(LuminousActivityInVideo.this, "Error setting seek bar max duration", Toast.LENGTH_SHORT).show();
                // Returns before posting any updater, so a failure here leaves the bar and labels
                // as they were.
                return;
            } catch (Exception e) {
                // Catch any other unexpected exceptions
                Log.e("TAG", "Unexpected error while updating seek bar max", e);
                Toast.makeText(LuminousActivityInVideo.this, "Error updating seek bar", Toast.LENGTH_SHORT).show();
                return;
            }

            Runnable updater = new Runnable() {
                @Override
                public void run() {
                    try {
                        // Reads the field on each tick rather than a captured player, so a tick
                        // after prepareTrack swaps players sees the new one.
                        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                            // Update seek bar progress
                            seekBar.setProgress(mediaPlayer.getCurrentPosition());

                            // Update time texts
                            leftTimeText.setText(DateUtils.formatElapsedTime((mediaPlayer.getCurrentPosition()) / 1000));
                            // Both labels are whole seconds: for a 200,000 ms clip at 65,000 ms,
                            // the left label shows 01:05 and the right label shows 135 s as 02:15.
                            rightTimeText.setText(DateUtils.formatElapsedTime((mediaPlayer.getDuration() - mediaPlayer.getCurrentPosition()) / 1000));

                            // Continue updating seek bar and time if the media is playing
                            handler.postDelayed(this, 1000);
                        }
                    } catch (IllegalStateException e) {
                        // Handle illegal state exception
                        Log.e("TAG", "IllegalStateException during seek bar update: " + e.getMessage());
                        Toast.makeText(LuminousActivityInVideo.this, "MediaPlayer is in an illegal state", Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        // Catch all other exceptions
                        Log.e("TAG", "Unexpected error while updating seek bar", e);
                        Toast.makeText(LuminousActivityInVideo.this, "Error while updating seek bar", Toast.LENGTH_SHORT).show();
                    }
                }
            };
            // Posted rather than run directly, so the first tick happens on the handler's looper
            // after the current click or track change has finished.
            handler.post(updater); // Start the updater to keep track of media playback
        }
    }

    @Override
    public void onClick(View v) {
        // Every view registered with this activity as its click listener (previous, play, next,
        // volume and speed) has a case here; the floating button has its own listener.
        switch (v.getId()) {
            case R.id.playButton:
                if (mediaPlayer != null) {
                    try {
                        // Toggles on the player's live state, so the icon follows what the player
                        // reports rather than a stored flag.
                        if (mediaPlayer.isPlaying()) {
                            mediaPlayer.pause();
                            playButton.setBackgroundResource(R.drawable.play_icons); // Set play icon
                        } else {
                            mediaPlayer.start();
                            playButton.setBackgroundResource(R.drawable.pause_icons); // Set pause icon
                            // Restarts the progress loop, which stopped itself when playback was
                            // paused.
                            updateSeekBar(); // Update seek bar when playing starts
                        }
                    } catch (IllegalStateException e) {
                        // Handle the error if MediaPlayer is in an illegal state
                        Log.e("TAG", "Cannot toggle play/pause, media player is in illegal state", e);
                        Toast.makeText(LuminousActivityInVideo.this, "Media player is in an illegal state", Toast.LENGTH_SHORT).show();
                    }
                }
                break;

            case R.id.nextButton:
                try {
                    // playNextTrack wraps past the last clip back to index 0, so the next button
                    // never reaches an end.
                    playNextTrack(); // Play the next track
                } catch (Exception e) {
                    // Catch any other exceptions
                    Log.e("TAG", "Error while playing next track", e);
                    Toast.makeText(LuminousActivityInVideo.this, "Error while playing next track", Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.prevButton:
                try {
                    // Ensure currentTrackIndex is valid before trying to access the array
                    if (currentTrackIndex > 0) {
                        currentTrackIndex--; // Decrease index to play the previous track
                        // playNextTrack sets the title only at exact announcement indexes, whereas
                        // moving back hands the new index and stationNames to
                        // JoyfulActivityInVideo.updateMysteryName before the clip is rebuilt.
                        JoyfulActivityInVideo.updateMysteryName(mysteryNameText, currentTrackIndex, stationNames);
                        prepareTrack(); // Prepare the previous track
                    } else {
                        // At index 0 nothing is rebuilt and the current clip keeps playing.
                        Toast.makeText(LuminousActivityInVideo.this, "Start of playlist", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    // Catch any other exceptions
                    Log.e("TAG", "Error while playing previous track", e);
                    Toast.makeText(LuminousActivityInVideo.this, "Error while playing previous track", Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.reduceVolume:
                // Decrease volume
                if (audioManager != null) {
                    // Lowers the most relevant stream, as chosen by AudioManager, by one step and
                    // shows the system volume panel.
                    audioManager.adjustVolume(AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
                }
                break;

            case R.id.speedButtonAdjust:
                // Offer the speed selection only while playing
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    // Define the available speeds
                    final String[] speeds = {"0.7x", "0.8x", "0.9x", "1.0x", "1.1x", "1.2x", "1.3x"};

                    // Load the last saved speed (default to 1.0x if no saved speed)
                    SharedPreferences prefs = getSharedPreferences("PlaybackSettings", MODE_PRIVATE);
                    // This overwrites playbackSpeed with the saved value even if the dialog is
                    // then cancelled; the running player keeps whatever speed it already has until
                    // prepareTrack builds the next one.
                    playbackSpeed = prefs.getFloat("PlaybackSpeed", 1.0f);

                    // Preselect the saved speed if it is one of the options, else select none
                    int currentSpeedIndex = -1;
                    for (int i = 0; i < speeds.length; i++) {
                        // Labels are parsed back to floats and compared with a 0.01 tolerance
                        // because float values are inexact. A saved 1.2f matches "1.2x" at index
                        // 5, while a saved 1.25f matches nothing and leaves the index at -1, which
                        // shows the list with no item checked.
                        if (Math.abs(Float.parseFloat(speeds[i].replace("x", "")) - playbackSpeed) < 0.01) {
                            currentSpeedIndex = i;
                            break;
                        }
                    }

                    // Create and show the dialog
                    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(LuminousActivityInVideo.this, R.style.alertDialog);
                    dialogBuilder.setTitle("Select Playback Speed");

                    dialogBuilder.setSingleChoiceItems(speeds, currentSpeedIndex, new DialogOptionListener(1, this));

                    dialogBuilder.setNegativeButton("Cancel", new LuminousDismissListener());

                    AlertDialog dialog = dialogBuilder.create();
                    dialog.setOnShowListener(new LuminousDialogShowListener(this, dialog));
                    dialog.show();
                }
                // While the player is paused or missing, the button does nothing and shows no
                // message.
                break;
        }
    }


    /**
     * Replaces the player with one for currentTrackIndex, starts it at playbackSpeed, restarts the
     * progress loop and shows the clip's text. Any failure, including an index outside the arrays,
     * is logged and shown as a toast.
     */
    public final void prepareTrack() {
        try {
            // Check if mediaPlayer is already playing and release the previous instance
            if (mediaPlayer != null) {
                // Released first so that at most one player holds native audio resources.
                mediaPlayer.release();
            }

            // Create a new MediaPlayer instance with the current track resource ID
            mediaPlayer = MediaPlayer.create(LuminousActivityInVideo.this, audioResIds[currentTrackIndex]);

            // Set the completion listener to play the next track when the current one finishes
            mediaPlayer.setOnCompletionListener(new LuminousCompletionListener(this,0));

            // Start playing the current track
            mediaPlayer.start();
            // MediaPlayer.create returns null when a clip can't be loaded, and the calls above
            // would then throw into the catch before reaching here. The speed is set after start,
            // so the clip first starts before switching to playbackSpeed.
            mediaPlayer.setPlaybackParams(new PlaybackParams().setSpeed(playbackSpeed));

            // Update the seek bar to match the current playback position of the track
            updateSeekBar();


            // Set last, so the text changes only once the new clip is running; if any earlier step
            // throws, the previous text stays.
            stationChangeText.setText(prayerTextIds[currentTrackIndex]);

        } catch (Exception e) {
            // Handle any exceptions while loading the MediaPlayer
            Log.e("TAG", "Error loading media player", e);

            // Display an error message to the user
            Toast.makeText(LuminousActivityInVideo.this, "Error loading media", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Advances the cursor, updates the title when the new index is an announcement clip, and
     * rebuilds the player through prepareTrack.
     */
    public final void playNextTrack() {
        // Move to the next track or loop back to the beginning
        currentTrackIndex++;
        // Wrap case: 78 + 1 = 79 equals the array length, so the cursor returns to the
        // introduction and the title is handed to JoyfulActivityInVideo.updateMysteryName.
        if (currentTrackIndex >= audioResIds.length) {
            currentTrackIndex = 0; // Loop back to the first track
            JoyfulActivityInVideo.updateMysteryName(mysteryNameText, currentTrackIndex, stationNames);
        } else {
            // Check and update the mystery name based on the track index
            if (currentTrackIndex == 0 && currentTrackIndex < 8) {
                // Selecting the label lets it marquee-scroll if its layout sets ellipsize to
                // marquee; each branch repeats this before changing the text.
                mysteryNameText.setSelected(true);
                mysteryNameText.setText("Introduction");  // Set mystery name
            } else if (currentTrackIndex == 8 && currentTrackIndex < 22) {
                mysteryNameText.setSelected(true);
                // Index 8 is the first announcement clip. Each equality test fires only on its
                // exact index, so titles change at 8, 22, 36, 50, 64 and 78 and stay as they are
                // for the beads in between.
                mysteryNameText.setText(stationNames[0]);  // Set mystery name
            } else if (currentTrackIndex == 22 && currentTrackIndex < 36) {
                mysteryNameText.setSelected(true);
                mysteryNameText.setText(stationNames[1]);  // Set mystery name
            } else if (currentTrackIndex == 36 && currentTrackIndex < 50) {
                mysteryNameText.setSelected(true);
                mysteryNameText.setText(stationNames[2]);  // Set mystery name
            } else if (currentTrackIndex == 50 && currentTrackIndex < 63) {
                mysteryNameText.setSelected(true);
                mysteryNameText.setText(stationNames[3]);  // Set mystery name
            }  else if (currentTrackIndex == 64) {
                // 64 is the fifth announcement clip, which carries the last mystery title.
                mysteryNameText.setSelected(true);
                mysteryNameText.setText(stationNames[4]);  // Set mystery name
            } else if (currentTrackIndex == 78) {
                mysteryNameText.setSelected(true);
                // 78 is the final clip, the closing prayer.
                mysteryNameText.setText("Closing Prayers");  // Set mystery name
            }
        }


        // Prepare and play the next track
        prepareTrack();
    }



    /**
     * Colours the background, prayer text, seek bar and time labels for dark or light mode and
     * swaps the floating button's icon between moon and sun. It dereferences rootLayout and
     * floatingButton, so it may only run after onCreate has found them.
     */
    public final void applyTheme(boolean isDarkThemeEnabled) {
        if (isDarkThemeEnabled) {
            // Apply dark theme
            rootLayout.setBackgroundColor(getResources().getColor(R.color.dark_g));
            stationChangeText.setTextColor(getResources().getColor(R.color.white));
            seekBar.setProgressBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.white)));
            seekBar.setSecondaryProgressTintList(ColorStateList.valueOf(getResources().getColor(R.color.white)));
            seekBar.setProgressTintList(ColorStateList.valueOf(getResources().getColor(R.color.white)));

            rightTimeText.setTextColor(Color.WHITE);
            leftTimeText.setTextColor(Color.WHITE);
            floatingButton.setImageResource(R.drawable.moon); // Update FAB icon
        } else {
            // Apply light theme
            rootLayout.setBackgroundColor(getResources().getColor(R.color.white));
            stationChangeText.setTextColor(getResources().getColor(R.color.black));
            seekBar.setProgressBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.dark_g)));
            seekBar.setSecondaryProgressTintList(ColorStateList.valueOf(getResources().getColor(R.color.dark_g)));
            seekBar.setThumbTintList(ColorStateList.valueOf(getResources().getColor(R.color.gray3)));


            seekBar.setProgressTintList(ColorStateList.valueOf(getResources().getColor(R.color.dark_g)));


            floatingButton.setImageResource(R.drawable.sun); // Update FAB icon

            rightTimeText.setTextColor(Color.GRAY);
            leftTimeText.setTextColor(Color.GRAY);
        }
    }
    /**
     * Builds the screen, registers this activity as the click listener for the player controls and
     * starts the first clip immediately, then sets up the action bar, over-scroll, theme and speed
     * label.
     */
    @SuppressLint("MissingInflatedId")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every id looked up below must exist in this layout, or findViewById returns null and the
        // later calls throw.
        setContentView(R.layout.activity_joyful_in_video);

        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        leftTimeText = findViewById(R.id.leftTime);
        rightTimeText = findViewById(R.id.rightTime);

        stationChangeText = findViewById(R.id.stationChange);
        mysteryNameText = findViewById(R.id.mysteryNameTextView);
        prevButton = findViewById(R.id.prevButton);
        playButton = findViewById(R.id.playButton);
        nextButton = findViewById(R.id.nextButton);
        seekBar = findViewById(R.id.seekBar);
        reduceVolumeButton = findViewById(R.id.reduceVolume);

        prevButton.setOnClickListener(this);
        playButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        reduceVolumeButton.setOnClickListener(this);
        // Shows the text for index 0 before any clip loads; prepareTrack sets it again.
        stationChangeText.setText(prayerTextIds[currentTrackIndex]);

        speedButton = findViewById(R.id.speedButtonAdjust);// Assume a button to adjust the speed
        speedButton = findViewById(R.id.speedButtonAdjust);// Assume a button to adjust the speed
        speedButton.setOnClickListener(this);

        mysteryNameText.setText("Introduction");


        // Prepare the first track
        playbackSpeed = getSharedPreferences("PlaybackSettings", MODE_PRIVATE).getFloat("PlaybackSpeed", 1.0f);
        // The speed must be read before prepareTrack, which applies playbackSpeed to the new
        // player; the first clip starts playing as soon as the screen is created.
        prepareTrack();

        // Replaces the LuminousCompletionListener that prepareTrack installed, but only on this
        // first player; every later prepareTrack call installs a LuminousCompletionListener again.
        mediaPlayer.setOnCompletionListener(new RoutedCompletionListener(this, 1));

        seekBar.setOnSeekBarChangeListener(new LuminousSeekListener(this));

        ActionBar ab = getSupportActionBar();
        // requireNonNull throws NullPointerException at once if getSupportActionBar() returns null.
        Objects.requireNonNull(ab).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.nav2);
        setTitle("Luminous Mysteries MP3");

        ScrollView scrollView = findViewById(R.id.divineScrollView);
        OverScrollDecoratorHelper.setUpOverScroll(scrollView);

        // Initialize views
        rootLayout = findViewById(R.id.rootParent);
        // Looks these views up again by the same ids; the fields end up referring to the same
        // views found above.
        stationChangeText = findViewById(R.id.stationChange);
        seekBar = findViewById(R.id.seekBar);
        // rootLayout and floatingButton are first assigned here, which is why applyTheme runs only
        // after this point.
        floatingButton = findViewById(R.id.fab);

        // Load theme preference
        preferences = getSharedPreferences("MysteryMode", MODE_PRIVATE);
        // The dark theme is the default when no choice is stored under MysteryMode.
        boolean isDarkThemeEnabled = preferences.getBoolean("useDarkTheme", true);

        // Apply the theme
        applyTheme(isDarkThemeEnabled);

        // Handle toggle in the FloatingActionButton
        floatingButton.setOnClickListener(new ChapterActionClickListener(this,7));

        // Initialize playback speed settings
        SharedPreferences prefs = getSharedPreferences("PlaybackSettings", MODE_PRIVATE);
        float savedSpeed = prefs.getFloat("PlaybackSpeed", 1.0f); // Default to 1.0x if no value is saved
        // The label comes from Float.toString, so 1.0f shows as "1.0x" and 1.2f as "1.2x"; this is
        // the same stored value read into playbackSpeed earlier.
        speedButton.setText(savedSpeed + "x");
    }





    /**
     * Releasing and nulling the player makes any running tick fail its null check, and removing
     * every callback on the handler drops ticks still queued, so no view updates run after
     * destruction.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        // Release MediaPlayer resources
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }

        // Remove all pending callbacks and messages
        handler.removeCallbacksAndMessages(null);
    }


}
