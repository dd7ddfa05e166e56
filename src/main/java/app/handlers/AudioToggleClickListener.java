/*
 * Handles one click by picking an action from kind and casting the shared target to the type that
 * branch needs: close a dialog, toggle Galnonia audio, open the progress screen, or call
 * onButtonClick. The audio branch reads and writes three things together: the GalnoniaFragment's
 * isPlaying flag, its adapter's mediaPlayer and its playPauseButton. A press while playing stops
 * and frees the player. A press while stopped picks a raw resource from the fragment's param1
 * argument, replaces any existing player and starts the new one. Either way the flag then flips
 * and the button background is set to match the new state.
 */
package app.handlers;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;

import galnonia.GalnoniaFragment;
import galnonia.MediaCompletionListener;
import com.smart.cross6.HomeScrollingActivity;
import com.smart.cross6.R;
import com.smart.cross6.bible.VerseActivity;
import com.smart.cross6.bible_rsv.RevisedStandardBookActivity;
import com.smart.cross6.completed.ProgressActivity;

/**
 * kind 0 dismisses a dialog, 1 toggles Galnonia audio, 2 opens the progress screen, and any other
 * value calls onButtonClick. target must be the type that kind casts to.
 */
public final class AudioToggleClickListener implements View.OnClickListener
{
    /**
     * Chooses the branch in onClick. It is fixed at construction, so one listener instance always
     * performs the same action.
     */
    public final int kind;
    /**
     * Stored under a common interface so that a dialog, a fragment and activities can all be
     * passed. Each branch casts it back to its own concrete type.
     */
    public final View.OnCreateContextMenuListener target;
    public AudioToggleClickListener(View.OnCreateContextMenuListener target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                // Kind 0 needs an AlertDialog as target. Any other type fails with a
                // ClassCastException here.
                Dialog dialog = (AlertDialog) target;
                dialog.dismiss();
                break;
            case 1:
                GalnoniaFragment galnoniaFragment = (GalnoniaFragment) target;
                // With no adapter the click does nothing at all: no player change, no flag flip,
                // no icon change.
                if (galnoniaFragment.adapter != null) {
                    // When isPlaying is true the button shows the pause icon, so this branch stops
                    // the running player and releases it.
                    if (galnoniaFragment.isPlaying) {
                        MediaPlayer mediaPlayer = galnoniaFragment.adapter.mediaPlayer;
                        if (mediaPlayer != null) {
                            mediaPlayer.stop();
                            // The player is released and then set to null, so the next press takes
                            // the else branch and builds a fresh player instead of reusing a
                            // released one.
                            galnoniaFragment.adapter.mediaPlayer.release();
                            galnoniaFragment.adapter.mediaPlayer = null;
                        }
                    } else {

                        // Missing arguments turn into an empty string. An empty string matches
                        // neither file name, so no player is created.
                        String s = (galnoniaFragment.getArguments() != null) ? galnoniaFragment.getArguments().getString("param1") : "";
                        boolean galnonia = s.contains("galnonia.html");
                        // galnonia.html is tested first. galnonia_latin.html does not contain that
                        // text, so the Latin file reaches its own branch.
                        boolean latin_galnonia = s.contains("galnonia_latin.html");
                        int audioName;

                        if(galnonia){
                            audioName  = R.raw.galnonia;
                            // Any earlier player is stopped and released before it is replaced, so
                            // two players never sound at once and the old one's resources are
                            // freed.
                            if (galnoniaFragment.adapter.mediaPlayer != null) {
                                galnoniaFragment.adapter.mediaPlayer.stop();
                                galnoniaFragment.adapter.mediaPlayer.release();
                            }
                            // MediaPlayer.create returns null when the resource cannot be
                            // prepared, which is why the next line checks for null before
                            // starting.
                            galnoniaFragment.adapter.mediaPlayer = MediaPlayer.create(galnoniaFragment.adapter.context, audioName);
                            if (galnoniaFragment.adapter.mediaPlayer != null) {
                                galnoniaFragment.adapter.mediaPlayer.setOnCompletionListener(new MediaCompletionListener(galnoniaFragment.adapter));
                                galnoniaFragment.adapter.mediaPlayer.start();
                            }
                        } else if (latin_galnonia) {
                            audioName = R.raw.latin_galnonia;
                            if (galnoniaFragment.adapter.mediaPlayer != null) {
                                galnoniaFragment.adapter.mediaPlayer.stop();
                                galnoniaFragment.adapter.mediaPlayer.release();
                            }
                            galnoniaFragment.adapter.mediaPlayer = MediaPlayer.create(galnoniaFragment.adapter.context, audioName);
                            if (galnoniaFragment.adapter.mediaPlayer != null) {
                                galnoniaFragment.adapter.mediaPlayer.setOnCompletionListener(new MediaCompletionListener(galnoniaFragment.adapter));
                                galnoniaFragment.adapter.mediaPlayer.start();
                            }
                        }
                        if (galnoniaFragment.adapter.mediaPlayer != null) {
                            int duration = galnoniaFragment.adapter.mediaPlayer.getDuration();
                        }
                    }
                    // The flag flips even when neither file name matched and no player started.
                    galnoniaFragment.isPlaying = !galnoniaFragment.isPlaying;
                    if (galnoniaFragment.playPauseButton.getDrawable() != null) {
                        // The foreground image is cleared so that the background resource set
                        // below is what the button shows.
                        galnoniaFragment.playPauseButton.setImageDrawable(null);
                    }
                    boolean paused = galnoniaFragment.isPlaying;
                    // After the flip, true means audio is now playing, so the button shows pause.
                    // False shows play.
                    int drawableResId = paused ? R.drawable.pause_audio : R.drawable.play_audio;
                    galnoniaFragment.playPauseButton.setBackgroundResource(drawableResId);

                }


                break;

            case 2:
                // Kind 2 needs a VerseActivity as target. That activity is also the Intent's
                // context for opening ProgressActivity.
                VerseActivity verseActivity = (VerseActivity) target;
                Intent activityIntent = new Intent(verseActivity, ProgressActivity.class);
                verseActivity.startActivity(activityIntent);
                break;



            default:
                // Any kind other than 0, 1 or 2 lands here, so target must then be a
                // RevisedStandardBookActivity.
                RevisedStandardBookActivity bookActivity = (RevisedStandardBookActivity) target;
                bookActivity.onButtonClick();
                break;
        }
    }

}
