/*
 * Toggles the stored theme flag and applies the new value. kind is stored but not used.
 */
package handlers;

import android.content.SharedPreferences;
import android.view.View;

import com.smart.cross6.rosary.SorrowfulActivityInvideo;

/**
 * Theme FAB of the Sorrowful player: flips the stored dark/light choice and applies it.
 */
public final class FabClickListener implements View.OnClickListener {
    public final int kind;
    public final SorrowfulActivityInvideo activity;

    public FabClickListener(int kind, SorrowfulActivityInvideo activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // A missing preference counts as dark, so the first press switches to the light theme.
        boolean useDarkTheme = activity.modePreferences.getBoolean("useDarkTheme", true);
        SharedPreferences.Editor editor = activity.modePreferences.edit();
        editor.putBoolean("useDarkTheme", !useDarkTheme);
        // apply updates the in-memory preferences at once, so a quick second press reads the new
        // value.
        editor.apply();
        // Passes the same value that was just stored, so the screen and the preference agree.
        activity.applyTheme(!useDarkTheme);
    }
}
