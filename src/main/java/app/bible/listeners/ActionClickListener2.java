/*
 * Handles several unrelated clicks in one listener: type picks the branch, and target is the
 * object that branch casts and acts on. Type 0 moves a VerseActivity back one position, 1 opens
 * RevisedStandardProgressActivity, 2 flips and applies the stored dark-theme flag, and any other
 * value opens this app's market listing through a ReadingListAdapter's context. A target of the
 * wrong class fails with ClassCastException, but only when the view is clicked.
 */
package app.bible.listeners;

import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.x1_2;

import app.readings.ReadingListAdapter;
import com.smart.cross6.bible_njb.VerseActivity;
import com.smart.cross6.bible_rsv.RevisedStandardVerseActivity;
import com.smart.cross6.bible_rsv.completed.RevisedStandardProgressActivity;
import com.smart.cross6.divine.DivineMercyAudioActivity;

public final class ActionClickListener2 implements View.OnClickListener {
    public final int type;
    public final Object target;

    public ActionClickListener2(int type,
                                Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                VerseActivity activity = (VerseActivity) target;
                // Gets the chapter number back from the window title by removing "bookName Chapter
                // ": with bookName "John" and title "John Chapter 3", "3" is left and parsed as 3.
                // A title in any other shape leaves non-digits, and parseInt throws
                // NumberFormatException.
                int chapter = Integer.parseInt(activity.getTitle().toString().replace(activity.bookName + " Chapter ", ""));
                // On chapter 1 the click does nothing, not even the toast below.
                if (chapter != 1) {
                    if (activity.versePosition > 0) {
                        // Move to the previous chapter
                        activity.versePosition--;
                        // versePosition is lowered before the x1_2 task is queued and before
                        // refreshVerses runs, so both see the new value.
                        activity.chapterExecutor.execute(new x1_2(1, activity));

                        activity.refreshVerses();
                    } else {
                        Toast.makeText(activity, "You are at the first chapter of this book", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            }

            case 1: {
                RevisedStandardVerseActivity activity = (RevisedStandardVerseActivity) target;
                activity.startActivity(new Intent(activity, RevisedStandardProgressActivity.class));
                break;
            }

            case 2: {
                DivineMercyAudioActivity activity = (DivineMercyAudioActivity) target;
                // Check current mode preference, defaulting to true (dark mode)
                boolean isDarkMode = activity.modePrefs.getBoolean(
                        "useDarkThemes",
                        true
                );

                // Toggle the mode
                SharedPreferences.Editor editor = activity.modePrefs.edit();
                // Writes the inverse of what was read: stored true, or no value yet, becomes
                // false, and applyTheme(false) follows.
                editor.putBoolean("useDarkThemes", !isDarkMode);
                editor.apply();

                // Apply the updated theme
                activity.applyTheme(!isDarkMode);
                break;
            }

            default: {
                ReadingListAdapter activity = (ReadingListAdapter) target;
                // Exceptions thrown inside this try are only logged under the "Rate App" tag, and
                // nothing is shown to the user.
                try {
                    // Create an intent with ACTION_VIEW to open the Play Store
                    Uri uri = Uri.parse("market://details?id=" + activity.context.getPackageName());
                    Intent ratingIntent = new Intent(Intent.ACTION_VIEW, uri);

                    // Verify that an activity can handle the intent
                    ComponentName componentName = ratingIntent.resolveActivity(activity.context.getPackageManager());
                    if (componentName != null) {
                        activity.context.startActivity(ratingIntent);
                    } else {
                        // No activity can open the Play Store link
                        Log.e("Rate App", "Cannot open Play Store");
                    }
                } catch (SecurityException e) {
                    // Handle security exceptions, such as missing permissions
                    Log.e("Rate App", "SecurityException: " + e.getMessage());
                } catch (IllegalStateException e) {
                    // Handle unexpected state errors
                    Log.e("Rate App", "IllegalStateException: " + e.getMessage());
                } catch (Exception e) {
                    // Handle any other unexpected exceptions
                    Log.e("Rate App", "An unexpected error occurred: " + e.getMessage());
                }
                break;
            }
        }
    }
}
