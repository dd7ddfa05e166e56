package app.velmeza;

import android.media.MediaPlayer;
import android.os.Handler;
import android.text.format.DateUtils;

import com.smart.cross6.hymns.AudioVelmeZaReaderMainActivity;

/**
 * A Runnable implementation that periodically updates the media playback progress UI.
 * 
 * This class continuously updates the seek bar and time display elements to reflect
 * the current playback position. It uses a handler to reschedule itself every second
 * while the media is playing.
 */
public final class ProgressUpdater implements Runnable {
  
  /**
   * Reference to the activity that contains the media player and UI elements
   */
  public final AudioVelmeZaReaderMainActivity activity;
  
  /**
   * Constructor for ProgressUpdater
   * 
   * @param activity AudioVelmeZaReaderMainActivity instance
   */
  public ProgressUpdater(AudioVelmeZaReaderMainActivity activity) {
    this.activity = activity;
  }
  
  /**
   * Called when the Runnable is executed
   * 
   * This method updates the SeekBar progress and time display TextViews. It uses
   * a Handler to reschedule itself every second while the media is playing.
   */
  @Override
  public void run() {

    // Reschedule this runnable if the media player is playing
    MediaPlayer player = activity.player;
    // Reschedules only while playing; after a pause or completion the chain stops and a new run is
    // needed.
    if (player != null && player.isPlaying()) {
      // Create a new ProgressUpdater instance for rescheduling
      ProgressUpdater nextUpdate = new ProgressUpdater(activity);
      // new Handler() binds to the calling thread's Looper, so each repeat runs on that thread.
      new Handler().postDelayed(nextUpdate, 1000L);
    }

    // Values are in milliseconds; position 83000 of 200000 shows 01:23 elapsed and 01:57
    // remaining.
    if (activity.player != null) {
      // Update the SeekBar progress and time display TextViews
      int currentPosition = activity.player.getCurrentPosition();
      int duration = activity.player.getDuration();
      
      // Max is reset on every tick so the bar follows the player's current duration.
      activity.seekbar.setMax(duration);
      activity.seekbar.setProgress(currentPosition);
      
      // Update elapsed time TextView
      activity.leftTime.setText(
        DateUtils.formatElapsedTime(activity.player.getCurrentPosition() / 1000)
      );
      
      // Update remaining time TextView
      activity.remainTime.setText(
        DateUtils.formatElapsedTime(
          (activity.player.getDuration() - activity.player.getCurrentPosition()) / 1000
        )
      );
    }
  }
}
