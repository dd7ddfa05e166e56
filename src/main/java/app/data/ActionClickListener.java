/*
 * One click handler whose action is picked by the mode given at construction, with the target cast
 * to the type that mode expects. Mode 0 dismisses a bottom sheet, mode 1 starts a background
 * thread for an audio stations screen, mode 2 moves a quiz to its next question, and any other
 * mode flips a rosary video screen between dark and light themes. A target of the wrong type for
 * its mode fails with ClassCastException at click time, not at construction.
 */
package app.data;

import android.content.SharedPreferences;
import android.view.View;

import androidx.appcompat.widget.w1_2;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.smart.cross6.bible_nrsvce.RevisedChapterActivity;
import com.smart.cross6.cross.AudioStationsActivity;
import com.smart.cross6.fiftyquestions.GameDetailsActivity;
import com.smart.cross6.rosary.JoyfulActivityInVideo;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; 0, 1 and 2 are named, and every other value takes the theme
     * branch.
     */
    public final int mode;
    public final Object target;

    public ActionClickListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
                final BottomSheetDialog persistentSelectedBook = (BottomSheetDialog) this.target;
                persistentSelectedBook.dismiss();
                return;
            case 1:
                final AudioStationsActivity audioStationsActivity = (AudioStationsActivity) this.target;
                // No thread is started while the player is null, so a click before playback is set
                // up does nothing.
                if (audioStationsActivity.mediaPlayer != null) {
                    Thread thread = new Thread(new w1_2(3, audioStationsActivity));
                    thread.start();
                }
                break;
            case 2:
                final GameDetailsActivity game = (GameDetailsActivity) this.target;
                // The index is raised before showCurrentQuestion so that call reads the new
                // question.
                game.questionIndex++;
                game.showCurrentQuestion();
                break;
            default:
                final JoyfulActivityInVideo joyfulActivityInVideo = (JoyfulActivityInVideo) this.target;
                // A missing preference reads as true, so the first click stores false and applies
                // the light theme; the next click stores true again.
                boolean useDarkTheme = joyfulActivityInVideo.mysteryPrefs.getBoolean("useDarkTheme", true);
                SharedPreferences.Editor editor = joyfulActivityInVideo.mysteryPrefs.edit();
                editor.putBoolean("useDarkTheme", !useDarkTheme);
                editor.apply();
                joyfulActivityInVideo.applyTheme(!useDarkTheme);
                break;
        }
    }
}
