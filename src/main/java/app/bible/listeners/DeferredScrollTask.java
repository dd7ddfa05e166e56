/*
 * Runnable that applies a stored scroll position to one of two screens chosen by actionType: 0
 * scrolls the verse list, and any other value scrolls the prayer page.
 */
package app.bible.listeners;

import androidx.appcompat.app.AppCompatActivity;

import com.smart.cross6.bible_njb.VerseActivity;
import com.smart.cross6.prayers.PrayerActivity;

// Custom Runnable for ensuring scroll position application
public final class DeferredScrollTask implements Runnable {
    public final AppCompatActivity host;
    /**
     * For type 0 this is an adapter index; for other types it is a vertical offset in pixels.
     */
    public final int position;
    public final int actionType;

    public DeferredScrollTask(AppCompatActivity host, int position, int actionType) {
        this.actionType = actionType;
        this.host = host;
        this.position = position;
    }

    @Override
    public void run() {
        switch (actionType) {
            case 0 -> {
                VerseActivity activity = (VerseActivity) host;
                int savedPosition = position;
                activity.recyclerView.smoothScrollToPosition(savedPosition);
            }
            default -> {
                PrayerActivity activity = (PrayerActivity) host;
                int savedY = position;
                // Jumps instantly, unlike the animated list scroll in the other branch, and resets
                // horizontal scroll to zero.
                activity.scrollView.scrollTo(0, savedY);
            }
        }
    }

}
