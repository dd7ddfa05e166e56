/*
 * Plays a fixed playlist of raw audio clips one at a time, with a title, seek bar, time labels,
 * play, previous, next, volume and speed controls, and a light or dark look. onCreate binds the
 * views, reads the saved speed and starts the first clip through playTrack. playTrack swaps in a
 * new MediaPlayer for trackIndex, and startProgressUpdates then polls that player on the
 * main-thread handler every 100 ms. onClick moves trackIndex and calls back into playTrack or
 * nextTrack. The mediaPlayer, trackIndex, playbackSpeed and handler fields are shared by all of
 * these, and onDestroy releases the player and clears the handler.
 */
package com.smart.cross6.divine;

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
import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

import androidx.appcompat.app.AppCompatActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import app.bible.listeners.ActionClickListener2;

import playback.DialogWindowSizer;
import playback.DismissClickListener;
import playback.NextTrackCompletionListener;
import playback.PlaybackCompletionListener;
import playback.PlaybackSpeedListener;
import playback.SeekBarListener;

/**
 * Serves as the click listener for the playback buttons, so onClick dispatches on the view id; the
 * theme button gets its own listener object in onCreate.
 */
public class DivineMercyAudioActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Holds at most one live player: playTrack releases the old one before creating the next, and
     * onDestroy nulls it so the polling runnable's null check stops.
     */
    public MediaPlayer mediaPlayer;  // Audio player instance
    public TextView leftTimeLabel;
    public TextView rightTimeLabel;
    /**
     * Built while the activity is constructed on the main thread, so runnables posted here run on
     * that thread and may touch views; onDestroy clears everything queued on it.
     */
    public Handler handler = new Handler();  // Handler for delayed UI updates
    public SeekBar seekBar;
    public TextView trackTitle;
    public ImageView prevButton, playButton, nextButton, reduceVolumeButton;
    public AudioManager audioManager;
    public RelativeLayout rootLayout;
    /**
     * Speed multiplier applied to every new player in playTrack, because each MediaPlayer starts
     * at normal speed; it is loaded from the "PlaybackSettings" preferences in onCreate and
     * reloaded when the speed dialog opens.
     */
    public float playbackSpeed = 1.0f;
    public Button speedButton;

    /**
     * Index of the first clip played on launch; trackIndex starts here.
     */
    public static final int START_INDEX = 0;
    // Text shown for each track, parallel to audioResIds
    public int[] descriptionIds = {
            R.string.sign_data,        // Sign
            R.string.our_father_data,  // OurFather
            R.string.hail_mary_data,   // HailMary
            R.string.apostle_data,     // Apostle
            R.string.external_father_data,                // ExternalFather
            R.string.our_sakes_data,                // ForTheSakeOfHis
            R.string.our_sakes_data,                // ForTheSakeOfHis
            R.string.our_sakes_data,                // ForTheSakeOfHis
            R.string.our_sakes_data,                // ForTheSakeOfHis
            R.string.our_sakes_data,                // ForTheSakeOfHis
            R.string.our_sakes_data,                // ForTheSakeOfHis
            R.string.our_sakes_data,                // ForTheSakeOfHis
            R.string.our_sakes_data,                // ForTheSakeOfHis
            R.string.our_sakes_data,                // ForTheSakeOfHis
            R.string.our_sakes_data,                // ForTheSakeOfHis
            R.string.external_father_data,                // ExternalFather
            R.string.our_sakes_data,                // ForTheSakeOfHis
            R.string.our_sakes_data,                // ForTheSakeOfHis
            R.string.our_sakes_data,                // ForTheSakeOfHis
            R.string.our_sakes_data,                // ForTheSakeOfHis
            R.string.our_sakes_data,                // ForTheSakeOfHis
            R.string.our_sakes_data,                // ForTheSakeOfHis
            R.string.our_sakes_data,                // ForTheSakeOfHis
            R.string.our_sakes_data,                // ForTheSakeOfHis
            R.string.our_sakes_data,                // ForTheSakeOfHis
            R.string.our_sakes_data,                // ForTheSakeOfHis
            R.string.external_father_data,                // ExternalFather
            R.string.our_sakes_data,                // ForTheSakeOfHis
            R.string.our_sakes_data,                // ForTheSakeOfHis
            R.string.our_sakes_data,                // ForTheSakeOfHis
            R.string.our_sakes_data,                // ForTheSakeOfHis
            R.string.our_sakes_data,                // ForTheSakeOfHis
            R.string.our_sakes_data,                // ForTheSakeOfHis
            R.string.our_sakes_data,                // ForTheSakeOfHis
            R.string.our_sakes_data,                // ForTheSakeOfHis
            R.string.our_sakes_data,                // ForTheSakeOfHis
            R.string.our_sakes_data,                // ForTheSakeOfHis
            R.string.external_father_data,                // ExternalFather
            R.string.our_sakes_data,                // ForTheSakeOfHis
            R.string.our_sakes_data,                // ForTheSakeOfHis
            R.string.our_sakes_data,                // ForTheSakeOfHis
            R.string.our_sakes_data,                // ForTheSakeOfHis
            R.string.our_sakes_data,                // ForTheSakeOfHis
            R.string.our_sakes_data,                // ForTheSakeOfHis
            R.string.our_sakes_data,                // ForTheSakeOfHis
            R.string.our_sakes_data,                // ForTheSakeOfHis
            R.string.our_sakes_data,                // ForTheSakeOfHis
            R.string.our_sakes_data,                // ForTheSakeOfHis
            R.string.external_father_data,                // ExternalFather
            R.string.our_sakes_data,                // ForTheSakeOfHis
            R.string.our_sakes_data,                // ForTheSakeOfHis
            R.string.our_sakes_data,                // ForTheSakeOfHis
            R.string.our_sakes_data,                // ForTheSakeOfHis
            R.string.our_sakes_data,                // ForTheSakeOfHis
            R.string.our_sakes_data,                // ForTheSakeOfHis
            R.string.our_sakes_data,                // ForTheSakeOfHis
            R.string.our_sakes_data,                // ForTheSakeOfHis
            R.string.our_sakes_data,                // ForTheSakeOfHis
            R.string.our_sakes_data,                // ForTheSakeOfHis
            R.string.holy_god_data,                  // HolyGod
            R.string.holy_god_data,                  // HolyGod
            R.string.holy_god_data                  // HolyGod
    };

    /**
     * Raw clip played at each playlist position, kept in step with descriptionIds: nextTrack wraps
     * on this array's length while playTrack uses the same index into descriptionIds, so both
     * arrays must keep equal length and matching order. After the four opening clips, the layout
     * repeats one p5 entry followed by ten p6 entries five times, then ends with three p7 entries.
     */
    public int[] audioResIds = {
            R.raw.p1_name_of_father,      // Sign
            R.raw.p2_our_father,          // OurFather
            R.raw.p3_hail_mary,           // HailMary
            R.raw.p4_i_believe,           // Apostle
            R.raw.p5_eternal_father,           // ExternalFather
            R.raw.p6_for_the_sake,        // ForTheSakeOfHis
            R.raw.p6_for_the_sake,        // ForTheSakeOfHis
            R.raw.p6_for_the_sake,        // ForTheSakeOfHis
            R.raw.p6_for_the_sake,        // ForTheSakeOfHis
            R.raw.p6_for_the_sake,        // ForTheSakeOfHis
            R.raw.p6_for_the_sake,        // ForTheSakeOfHis
            R.raw.p6_for_the_sake,        // ForTheSakeOfHis
            R.raw.p6_for_the_sake,        // ForTheSakeOfHis
            R.raw.p6_for_the_sake,        // ForTheSakeOfHis
            R.raw.p6_for_the_sake,        // ForTheSakeOfHis
            R.raw.p5_eternal_father,           // ExternalFather
            R.raw.p6_for_the_sake,        // ForTheSakeOfHis
            R.raw.p6_for_the_sake,        // ForTheSakeOfHis
            R.raw.p6_for_the_sake,        // ForTheSakeOfHis
            R.raw.p6_for_the_sake,        // ForTheSakeOfHis
            R.raw.p6_for_the_sake,        // ForTheSakeOfHis
            R.raw.p6_for_the_sake,        // ForTheSakeOfHis
            R.raw.p6_for_the_sake,        // ForTheSakeOfHis
            R.raw.p6_for_the_sake,        // ForTheSakeOfHis
            R.raw.p6_for_the_sake,        // ForTheSakeOfHis
            R.raw.p6_for_the_sake,        // ForTheSakeOfHis
            R.raw.p5_eternal_father,           // ExternalFather
            R.raw.p6_for_the_sake,        // ForTheSakeOfHis
            R.raw.p6_for_the_sake,        // ForTheSakeOfHis
            R.raw.p6_for_the_sake,        // ForTheSakeOfHis
            R.raw.p6_for_the_sake,        // ForTheSakeOfHis
            R.raw.p6_for_the_sake,        // ForTheSakeOfHis
            R.raw.p6_for_the_sake,        // ForTheSakeOfHis
            R.raw.p6_for_the_sake,        // ForTheSakeOfHis
            R.raw.p6_for_the_sake,        // ForTheSakeOfHis
            R.raw.p6_for_the_sake,        // ForTheSakeOfHis
            R.raw.p6_for_the_sake,        // ForTheSakeOfHis
            R.raw.p5_eternal_father,           // ExternalFather
            R.raw.p6_for_the_sake,        // ForTheSakeOfHis
            R.raw.p6_for_the_sake,        // ForTheSakeOfHis
            R.raw.p6_for_the_sake,        // ForTheSakeOfHis
            R.raw.p6_for_the_sake,        // ForTheSakeOfHis
            R.raw.p6_for_the_sake,        // ForTheSakeOfHis
            R.raw.p6_for_the_sake,        // ForTheSakeOfHis
            R.raw.p6_for_the_sake,        // ForTheSakeOfHis
            R.raw.p6_for_the_sake,        // ForTheSakeOfHis
            R.raw.p6_for_the_sake,        // ForTheSakeOfHis
            R.raw.p6_for_the_sake,        // ForTheSakeOfHis
            R.raw.p5_eternal_father,           // ExternalFather
            R.raw.p6_for_the_sake,        // ForTheSakeOfHis
            R.raw.p6_for_the_sake,        // ForTheSakeOfHis
            R.raw.p6_for_the_sake,        // ForTheSakeOfHis
            R.raw.p6_for_the_sake,        // ForTheSakeOfHis
            R.raw.p6_for_the_sake,        // ForTheSakeOfHis
            R.raw.p6_for_the_sake,        // ForTheSakeOfHis
            R.raw.p6_for_the_sake,        // ForTheSakeOfHis
            R.raw.p6_for_the_sake,        // ForTheSakeOfHis
            R.raw.p6_for_the_sake,        // ForTheSakeOfHis
            R.raw.p6_for_the_sake,        // ForTheSakeOfHis
            R.raw.p7_holy_god,            // HolyGod
            R.raw.p7_holy_god,            // HolyGod
            R.raw.p7_holy_god             // HolyGod
    };
    /**
     * Current playlist position, kept between 0 and audioResIds.length - 1: prev stops at 0 and
     * nextTrack wraps back to 0.
     */
    public int trackIndex = START_INDEX;
    public FloatingActionButton themeToggle;
    /**
     * Preferences file "MysteryModes", read in onCreate for the "useDarkThemes" flag that picks
     * the theme passed to applyTheme.
     */
    public SharedPreferences modePrefs;
    // Plays the current track based on trackIndex
    public final void playTrack() {
        // Set only in a catch branch, so the toast text matches the failure type.
        String errorMessage;
        try {
            if (mediaPlayer != null) {
                // Frees the previous clip's player first, so two players never hold audio at once
                // when moving between tracks.
                mediaPlayer.release();  // Release the previous MediaPlayer instance
            }
            // MediaPlayer.create returns a prepared player, or null if the resource cannot be
            // opened; a null result makes the next line throw, and the generic catch then shows
            // "Error loading media".
            mediaPlayer = MediaPlayer.create(this, audioResIds[trackIndex]);
            // Every track loaded here gets this completion listener; onCreate replaces it on the
            // very first player only.
            mediaPlayer.setOnCompletionListener(new PlaybackCompletionListener(this, 0)); // Listener for track completion
            mediaPlayer.start();
            // Applies the stored speed to the fresh player. For example, a saved 1.2 makes each
            // new clip run at 1.2x instead of the player's default 1.0.
            mediaPlayer.setPlaybackParams(new PlaybackParams().setSpeed(playbackSpeed));
            // Restarts seek bar polling for the new player; it must follow start(), since the
            // polling runnable only reschedules while isPlaying() is true.
            startProgressUpdates();
            // Runs only if every earlier step succeeded, so after a failure the title still shows
            // the previous track's text.
            trackTitle.setText(descriptionIds[trackIndex]); // Set description text
        } catch (IllegalArgumentException e) {
            Log.e("TAG", "IllegalArgumentException: " + e.getMessage());
            errorMessage = "Cannot play this media, illegal arguments";
            Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show();  // Feedback for user
        } catch (IllegalStateException e) {
            Log.e("TAG", "IllegalStateException: " + e.getMessage());
            errorMessage = "MediaPlayer is in an illegal state";
            Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show();  // Feedback for user
        } catch (Exception e) {
            Log.e("TAG", "Error loading media player", e);
            errorMessage = "Error loading media";
            Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show();  // Feedback for user
        }
    }
    // Starts updating the progress of the seek bar and time labels
    public final void startProgressUpdates() {
        if (mediaPlayer != null) {
            String errorMessage;
            try {
                // The seek bar range is set in milliseconds of the current clip, so progress
                // values from getCurrentPosition map onto it directly.
                seekBar.setMax(mediaPlayer.getDuration());
            } catch (IllegalArgumentException e) {
                Log.e("TAG", "IllegalArgumentException: " + e.getMessage());
                errorMessage = "Error setting seek bar max duration";
                Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show();  // Feedback for user
                // Returns without starting the polling loop, so the labels stay frozen until the
                // next playTrack or resume.
                return;
            } catch (Exception e) {
                Log.e("TAG", "Unexpected error while updating seek bar max", e);
                errorMessage = "Error updating seek bar";
                Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show();  // Feedback for user
                return;
            }

            // Posts one self-rescheduling runnable: each pass updates the bar and labels, then
            // queues itself again 100 ms later only while the player is playing, so pausing or
            // finishing ends the loop on its next pass.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                            seekBar.setProgress(mediaPlayer.getCurrentPosition());
                            // formatElapsedTime takes whole seconds, so positions are divided by
                            // 1000 with integer division. For example, 75,400 ms becomes 75 s and
                            // shows as 01:15.
                            leftTimeLabel.setText(DateUtils.formatElapsedTime((mediaPlayer.getCurrentPosition()) / 1000));
                            // Shows the remaining time. With a 180,000 ms clip at 75,400 ms, the
                            // remainder is 104,600 ms, which becomes 104 s and shows as 01:44.
                            rightTimeLabel.setText(DateUtils.formatElapsedTime((mediaPlayer.getDuration() - mediaPlayer.getCurrentPosition()) / 1000));
                            // Rescheduling stays inside the isPlaying check; when it is skipped,
                            // the chain stops and only startProgressUpdates begins it again.
                            handler.postDelayed(this, 100);  // Continue updating progress every 100ms
                        }
                    } catch (IllegalStateException e) {
                        Log.e("TAG", "IllegalStateException during seek bar update: " + e.getMessage());
                        String errorMessage = "MediaPlayer is in an illegal state";
                        Toast.makeText(DivineMercyAudioActivity.this, errorMessage, Toast.LENGTH_SHORT).show();  // Feedback for user
                    } catch (Exception e) {
                        Log.e("TAG", "Unexpected error while updating seek bar", e);
                        String errorMessage1 = "Error while updating seek bar";
                        Toast.makeText(DivineMercyAudioActivity.this, errorMessage1, Toast.LENGTH_SHORT).show();  // Feedback for user
                    }
                }
            });
        }
    }


    @Override
    public void onClick(View v) {
        // All buttons share this one listener, so the branch is chosen by the view id the layout
        // assigned.
        int id = v.getId();

        if (id == R.id.playButton) {
            // Ignores taps if no player was ever created, for example after playTrack failed.
            if (mediaPlayer != null) {
                try {
                    if (mediaPlayer.isPlaying()) {
                        // Pausing needs no handler cleanup: the polling runnable sees isPlaying()
                        // as false on its next pass and stops rescheduling itself.
                        mediaPlayer.pause();
                        playButton.setBackgroundResource(R.drawable.play_icons);
                    } else {
                        mediaPlayer.start();
                        playButton.setBackgroundResource(R.drawable.pause_icons);
                        // Resuming must restart the polling, because the earlier loop ended when
                        // playback paused.
                        startProgressUpdates();
                    }
                } catch (IllegalStateException e) {
                    Log.e("TAG", "Cannot toggle play/pause, media player is in illegal state", e);
                    Toast.makeText(this, "Media player is in an illegal state", Toast.LENGTH_SHORT).show();  // Feedback for user
                }
            }
        } else if (id == R.id.prevButton) {
            try {
                // Going back does not wrap: at index 0 only a toast is shown, unlike nextTrack,
                // which wraps from the last clip to the first.
                if (trackIndex > 0) {
                    trackIndex--; // moves to the previous track
                    // playTrack catches its own errors, so this outer catch only sees failures
                    // raised outside it.
                    playTrack();
                } else {
                    // Already at the first track
                    Toast.makeText(this, "Start of playlist", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                Log.e("TAG", "Error while playing previous track", e);
                Toast.makeText(this, "Error while playing previous track", Toast.LENGTH_SHORT).show();  // Feedback for user
            }
        } else if (id == R.id.nextButton) {
            try {
                // The next button shares nextTrack with the wrap-around logic, so tapping it on
                // the last clip restarts the playlist from index 0.
                nextTrack();  // Call the centralized method
            } catch (Exception e) {
                Log.e("TAG", "Error while playing next track", e);
                Toast.makeText(this, "Error while playing next track", Toast.LENGTH_SHORT).show();  // Feedback for user
            }
        } else if (id == R.id.reduceVolume) {
            // Lowers the music stream one step only while it is above zero; FLAG_SHOW_UI makes the
            // system volume panel appear.
            if (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) > 0) {
                audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
            }
        } else if (id == R.id.speedButtonAdjust) {
            // Only offered while the player is playing
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                // Labels are parsed back to numbers below, so each must keep the form of a decimal
                // followed by "x".
                String[] speedLabels = {"0.7x", "0.8x", "0.9x", "1.0x", "1.1x", "1.2x", "1.3x"};

                SharedPreferences prefs = getSharedPreferences("PlaybackSettings", MODE_PRIVATE);
                // Reloads the saved speed so the dialog marks the stored value, not a possibly
                // stale field.
                playbackSpeed = prefs.getFloat("PlaybackSpeed", 1.0f);
                // Stays -1 when the saved speed matches no label, which makes the dialog show no
                // item selected.
                int checkedItem = -1;

                for (int i = 0; i < speedLabels.length; i++) {
                    // Strips the "x", parses the number and compares within 0.01 to allow for
                    // float rounding. For example, a saved 1.0 matches "1.0x", so checkedItem
                    // becomes 3.
                    if (Math.abs(Float.parseFloat(speedLabels[i].replace("x", "")) - playbackSpeed) < 0.01) {
                        checkedItem = i;
                        break;
                    }
                }

                // Create Dialog
                AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.alertDialog);
                builder.setTitle("Select Playback Speed");
                // Selecting an item is handled by PlaybackSpeedListener, built with this activity
                // so it can reach the player and the speed field.
                builder.setSingleChoiceItems(speedLabels, checkedItem, new PlaybackSpeedListener(this, 0));
                builder.setNegativeButton("Cancel", new DismissClickListener(0));

                AlertDialog dialog = builder.create();

                // DialogWindowSizer runs when the dialog is shown, after its window exists.
                dialog.setOnShowListener(new DialogWindowSizer(this, dialog, 0));
                dialog.show();
            }
        }
    }

    // OnCreate function
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before any findViewById call below, or those calls return
        // null.
        setContentView(R.layout.activity_divine_mercy_audio);
        leftTimeLabel = findViewById(R.id.leftTime);
        rightTimeLabel = findViewById(R.id.rightTime);
        trackTitle = findViewById(R.id.stationChange);
        prevButton = findViewById(R.id.prevButton);
        playButton = findViewById(R.id.playButton);
        nextButton = findViewById(R.id.nextButton);
        seekBar = findViewById(R.id.seekBar);
        reduceVolumeButton = findViewById(R.id.reduceVolume);
        prevButton.setOnClickListener(this);
        playButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        reduceVolumeButton.setOnClickListener(this);
        // Shows the first clip's text before playback starts; playTrack sets it again once the
        // clip loads.
        trackTitle.setText(descriptionIds[trackIndex]);
        speedButton = findViewById(R.id.speedButtonAdjust);
        speedButton.setOnClickListener(this);
        // Start playing the first track
        playbackSpeed = getSharedPreferences("PlaybackSettings", MODE_PRIVATE).getFloat("PlaybackSpeed", 1.0f);
        playTrack();
        // Replaces the completion listener that playTrack just installed on this first player;
        // players created later by playTrack get PlaybackCompletionListener again.
        mediaPlayer.setOnCompletionListener(new NextTrackCompletionListener(this));
        seekBar.setOnSeekBarChangeListener(new SeekBarListener(this));
        // requireNonNull throws right away if the theme supplies no action bar; the two calls
        // after it rely on that check.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.nav2);
        setTitle("Devine Mercy Audio");
        OverScrollDecoratorHelper.setUpOverScroll((ScrollView) findViewById(R.id.divineScrollView));
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        rootLayout = findViewById(R.id.divineLayout);
        trackTitle = findViewById(R.id.stationChange);
        seekBar = findViewById(R.id.seekBar);
        themeToggle = findViewById(R.id.fab);
        modePrefs = getSharedPreferences("MysteryModes", MODE_PRIVATE);
        // Defaults to the dark theme when the preference was never saved.
        boolean isDarkMode = modePrefs.getBoolean("useDarkThemes", true);
        applyTheme(isDarkMode);
        // The theme toggle gets a separate listener object rather than this activity's onClick.
        themeToggle.setOnClickListener(new ActionClickListener2(2,this));
        SharedPreferences prefs = getSharedPreferences("PlaybackSettings", MODE_PRIVATE);
        float savedSpeed = prefs.getFloat("PlaybackSpeed", 1.0f);
        // Float-to-string gives labels such as "1.0x" or "1.2x", the same form the speed dialog
        // lists.
        speedButton.setText(savedSpeed + "x");
    }
    // Moves to the next track
    public final void nextTrack() {
        // Wraps past the last index back to 0. For example, at the final index (length - 1), the
        // increment reaches length, so the check resets it to 0.
        trackIndex++;
        if (trackIndex >= audioResIds.length) {
            trackIndex = 0;
        }
        playTrack();
    }

    /**
     * Colors the background, title, seek bar, time labels and toggle icon for the chosen mode; it
     * needs every one of those views already bound, so onCreate calls it only after the lookups.
     */
    public final void applyTheme(boolean isDark) {
        if (isDark) {
            // Set dark theme
            rootLayout.setBackgroundColor(getResources().getColor(R.color.dark_g));
            trackTitle.setTextColor(getResources().getColor(R.color.white));
            seekBar.setProgressBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.white)));
            seekBar.setSecondaryProgressTintList(ColorStateList.valueOf(getResources().getColor(R.color.white)));
            seekBar.setProgressTintList(ColorStateList.valueOf(getResources().getColor(R.color.white)));
            rightTimeLabel.setTextColor(Color.WHITE);
            leftTimeLabel.setTextColor(Color.WHITE);
            // In the dark branch the toggle shows the moon icon; in the light branch below it
            // shows the sun.
            themeToggle.setImageResource(R.drawable.moon);
        } else {
            // Set light theme
            rootLayout.setBackgroundColor(getResources().getColor(R.color.white));
            trackTitle.setTextColor(getResources().getColor(R.color.black));
            seekBar.setProgressBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.dark_g)));
            seekBar.setSecondaryProgressTintList(ColorStateList.valueOf(getResources().getColor(R.color.dark_g)));
            // Only the light branch sets a thumb tint, so switching to dark keeps whatever thumb
            // tint was last applied.
            seekBar.setThumbTintList(ColorStateList.valueOf(getResources().getColor(R.color.gray3)));
            seekBar.setProgressTintList(ColorStateList.valueOf(getResources().getColor(R.color.dark_g)));
            themeToggle.setImageResource(R.drawable.sun);
            rightTimeLabel.setTextColor(Color.GRAY);
            leftTimeLabel.setTextColor(Color.GRAY);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Properly release the MediaPlayer resource
        if (mediaPlayer != null) {
            // Releases the native player. Setting the field to null afterwards makes the polling
            // runnable's null check fail if it still runs.
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // Remove pending progress updates
        handler.removeCallbacksAndMessages(null);
    }
}
