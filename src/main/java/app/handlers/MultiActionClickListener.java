/*
 * One click listener shared by unrelated screens and a dialog. The action number selects a branch,
 * and that branch casts the untyped target to the class it needs, so each action works only with
 * its matching target. Depending on the branch, a click opens a donation link, opens this app's
 * store listing with a web fallback, queues a verse load after validating the title, advances a
 * chapter in the revised reader, dismisses a bottom sheet, or toggles today's completion flag.
 */
package app.handlers;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import app.data.ChapterLoadRunnable;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.smart.cross6.DonateActivity;
import com.smart.cross6.HomeScrollingActivity;
import com.smart.cross6.bible.VerseActivity;
import com.smart.cross6.bible_nrsvce.RevisedVerseActivity;
import com.smart.cross6.rosary.GloriousActivityInVideo;

import java.util.Calendar;

public final class MultiActionClickListener implements View.OnClickListener {
    public final int action;
    /**
     * Held as Object because the target may be an activity or a BottomSheetDialog; the wrong type
     * for the action throws ClassCastException in onClick.
     */
    public final Object target;

    public MultiActionClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }
    @Override
    public void onClick(View v) {
        switch (action) {
            case 0: {
                ((DonateActivity) target)
                        .openDonationLink("https://www.paypal.com/ncp/payment/PAYMENT_LINK_ID_1");
                break;
            }
            case 1: {
                final var home = (HomeScrollingActivity) target;
                try {
                    final var intent = new Intent(Intent.ACTION_VIEW);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // Built from the running app's own package name, so the listing opened is
                    // always this app's.
                    intent.setData(Uri.parse("market://details?id=" + home.getPackageName()));
                    home.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // When no app handles market: links, this logs the failure, shows a long toast
                    // and then opens the https listing for the same package. That second
                    // startActivity is outside any try.
                    Log.e("RateApp", "Google Play Store app is not installed on the device.", e);
                    Toast.makeText(home, "Google Play Store app is not available. Please install it.", Toast.LENGTH_LONG).show();
                    final var webUrl = "https://play.google.com/store/apps/details?id=" + home.getPackageName();
                    home.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(webUrl)));
                } catch (Exception e) {
                    // Any other failure from the market attempt is logged and shown as a toast,
                    // with no web fallback.
                    Log.e("RateApp", "An unexpected error occurred while trying to open the Play Store.", e);
                    Toast.makeText(home, "An unexpected error occurred. Please try again.", Toast.LENGTH_LONG).show();
                }
                break;
            }
            case 2: {
                final var verseActivity = (VerseActivity) target;
                // Uses the same title stripping as the previous-chapter button, plus trim():
                // "Genesis Chapter 3 " becomes "3".
                final var bookTitle = verseActivity.getTitle().toString().replace(verseActivity.bookName + " Chapter ", "").trim();
                try {
                    // The parsed value is discarded; parsing only rejects a title that is not a
                    // chapter number. In that case a toast is shown and no task is queued.
                    Integer.parseInt(bookTitle);
                } catch (NumberFormatException e) {
                    Log.e("OldTestamentDisplay", "Failed to parse last number: " + bookTitle, e);
                    Toast.makeText(verseActivity, "Invalid chapter number.", Toast.LENGTH_SHORT).show();
                    return;
                }
                verseActivity.executor.execute(new ActivityTaskRunnable(verseActivity, 1));
                break;

            }
            case 3: {
                final var revised = (RevisedVerseActivity) target;
                // chapterNumber grows only while it is below totalChapters. On a 50-chapter book,
                // a click at chapter 50 shows the last-chapter toast instead.
                if (revised.chapterNumber < revised.totalChapters) {
                    revised.chapterNumber++;
                    // The counter is raised before the load is queued and reloadVerses is called,
                    // so both run against the new chapter number.
                    revised.executor.execute(new ChapterLoadRunnable(revised, 0));
                    revised.reloadVerses();
                } else {
                    Toast.makeText(revised, "You are at the last chapter of this book", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case 4: {
                final var dialog = (BottomSheetDialog) target;
                dialog.dismiss();
                // The dialog is made cancelable again after dismissal, so a later show of the same
                // dialog can be closed with back.
                dialog.setCancelable(true);
                break;
            }
            default: {
                final var glorious = (GloriousActivityInVideo) target;
                final var dayOfWeek = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
                // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so today runs from 0 to 6:
                // Sunday gives "completed_day_0" and Saturday gives "completed_day_6". Within that
                // range, % 7 leaves every value unchanged.
                final var today = (dayOfWeek - 1) % 7;
                final var isCompleted = glorious.mysteryModePrefs.getBoolean("completed_day_" + today, false);
                final var newState = !isCompleted;
                // Flips the stored flag for today's key, which reads false when absent. The first
                // click marks the day completed and a second click clears it.
                glorious.mysteryModePrefs.edit().putBoolean("completed_day_" + today, newState).apply();
                // The in-memory preferences already hold the new value when the screen finishes,
                // even though apply() writes to disk in the background.
                glorious.finish();
                break;
            }
        }
    }
}
