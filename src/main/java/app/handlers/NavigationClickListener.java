/*
 * Handles navigation-style clicks, picking the action and the target's type by mode. Mode 0 opens
 * the night screen. Mode 1 steps back one chapter. Mode 2 closes a bottom sheet. Mode 3 queues
 * work on RevisedStandardVerseActivity's loadExecutor. Every other mode toasts from a prayer list
 * row.
 */
package app.handlers;

import android.view.View;
import android.widget.Toast;

import com.smart.cross6.HomeScrollingActivity;
import com.smart.cross6.NightActivity;
import com.smart.cross6.bible_nrsvce.RevisedVerseActivity;
import com.smart.cross6.bible_rsv.RevisedStandardVerseActivity;

import app.bible.ui.PrayerAdapter;
import app.data.ChapterLoadRunnable;
import d0.ActivityRunnable;

public final class NavigationClickListener implements View.OnClickListener {
    public final Object target;
    public final int mode;

    public NavigationClickListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0: {
                final HomeScrollingActivity activity = (HomeScrollingActivity) target;
                // Start NightActivity when the button is clicked
                activity.startActivityIfAvailable(NightActivity.class);
                break;
            }
            case 1: {
                // The title must read bookName + " Chapter " + number. For example, bookName
                // "John" with title "John Chapter 3" leaves "3", which parses to 3. Any other
                // title makes parseInt throw NumberFormatException.
                final RevisedVerseActivity activity = (RevisedVerseActivity) target;

                // Get current chapter from the actionBarTitle
                int currentChapter = Integer.parseInt(activity.getTitle().toString().replace(activity.bookName + " Chapter ", ""));

                // Check if the current chapter is already the first chapter
                if (currentChapter == 1) {
                    return;  // Do nothing if we're at the first chapter
                }

                // This guard is separate from the title check above: chapter 1 in the title
                // returns silently, while chapterNumber already at 0 shows the toast.
                if (activity.chapterNumber > 0) {
                    // The decrement comes before both the queued load and reloadVerses start.
                    activity.chapterNumber--;
                    activity.executor.execute(new ChapterLoadRunnable(activity, 0));
                    activity.reloadVerses();
                } else {
                    Toast.makeText(activity, "You are at the first chapter of this book", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case 2: {
                ((com.google.android.material.bottomsheet.BottomSheetDialog) target).dismiss(); // Close the dialog
                break;
            }
            case 3: {
                final RevisedStandardVerseActivity activity = (RevisedStandardVerseActivity) target;
                // Nothing runs on the click thread; the work is only queued on the activity's
                // loadExecutor.
                activity.loadExecutor.execute(new ActivityRunnable(3, activity));
                break;
            }
            default:
                // The toast appears only while the row's checkButton is enabled; otherwise the
                // click does nothing.
                PrayerAdapter.ViewHolder holder = (PrayerAdapter.ViewHolder) target;
                if (holder.checkButton.isEnabled())
                    Toast.makeText(view.getContext(), "It is well with you", Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
