/*
 * One click listener shared by several screens. The int action chosen at construction picks a
 * branch, and that branch casts the stored activity to the type it expects, so an action paired
 * with the wrong activity throws ClassCastException. Depending on the branch, a click opens a
 * donation link, starts another screen, builds a book-details bottom sheet, steps back one
 * chapter, answers a quiz option, or flips a stored dark-theme flag and reapplies the theme.
 */
package app.handlers;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import app.bible.ui2.MenuClickListener;
import app.bible.ui2.SheetDismissCancelClickListener;
import app.bible.ui2.SheetDismissClickListener;
import app.bible.ui2.SheetDismissOnlyClickListener;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.smart.cross6.CommonCatholicPrayers;
import com.smart.cross6.DonateActivity;
import com.smart.cross6.HomeScrollingActivity;
import com.smart.cross6.R;
import com.smart.cross6.bible.ChapterActivity;
import com.smart.cross6.bible.VerseActivity;
import com.smart.cross6.bible_nrsvce.RevisedVerseActivity;
import com.smart.cross6.bible_nrsvce.completed.RevisedProgressActivity;
import com.smart.cross6.fiftyquestions.BibleSortingActivity;
import com.smart.cross6.rosary.GloriousActivityInVideo;
import com.smart.cross6.rosary.LuminousActivityInVideo;
import androidx.appcompat.app.AppCompatActivity;

public final class ChapterActionClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick. Values 0 to 6 have their own cases; every other value falls to
     * the Luminous theme toggle.
     */
    public final int action;
    public final AppCompatActivity target;

    public ChapterActionClickListener(AppCompatActivity target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0: {
                ((DonateActivity) target)
                        .openDonationLink("https://www.paypal.com/ncp/payment/PAYMENT_LINK_ID_2");
                break;
            }
            case 1: {
                final var home = (HomeScrollingActivity) target;
                home.startActivity(new Intent(home.getApplicationContext(), CommonCatholicPrayers.class));
                break;
            }
            // A new bottom sheet is inflated on every click. It is filled from ChapterActivity's
            // bookName, chapters list size, totalVerse and shortTitle, and each button gets a
            // listener bound to this dialog.
            case 2: {
                final var chapterActivity = (ChapterActivity) target;
                final var bottomSheetDialog = new BottomSheetDialog(chapterActivity, R.style.BottomSheetDialog_Round);
                final var bottomSheet = chapterActivity.getLayoutInflater().inflate(R.layout.chapter_details, null);
                bottomSheetDialog.setContentView(bottomSheet);
                final Button buttonTotalVerses = bottomSheet.findViewById(R.id.btnCopy);
                final Button buttonShortTitle = bottomSheet.findViewById(R.id.btnShare);
                final Button bookMarkNow = bottomSheet.findViewById(R.id.bookMarkNow);
                final Button buttonTotalChapters = bottomSheet.findViewById(R.id.btnChapters);
                final TextView bottomSheetTitle = bottomSheet.findViewById(R.id.dialogTitle);
                bottomSheetTitle.setText("The Book Of : " + chapterActivity.bookName);
                // A TextView with marquee ellipsizing scrolls only while selected, so this lets
                // long book names scroll if the layout enables it.
                bottomSheetTitle.setSelected(true);
                buttonTotalChapters.setOnClickListener(new SheetDismissClickListener(bottomSheetDialog, 0));
                // size() is formatted through %s, so a book with 50 chapters reads "Total
                // Chapters:  50  ".
                buttonTotalChapters.setText(String.format("Total Chapters:  %s  ", chapterActivity.chapters.size()));
                buttonTotalVerses.setText(String.format("Total Verses:  %s  ", chapterActivity.totalVerse));
                buttonTotalVerses.setOnClickListener(new SheetDismissCancelClickListener(bottomSheetDialog, 0));
                buttonTotalVerses.setText(String.format("Total Verses:  %s  ", chapterActivity.totalVerse));
                buttonShortTitle.setOnClickListener(new SheetDismissOnlyClickListener(bottomSheetDialog, 0));
                buttonShortTitle.setText(String.format("short Name:  %s", chapterActivity.shortTitle));
                bookMarkNow.setOnClickListener(new MenuClickListener(0, bottomSheetDialog));
                bottomSheetDialog.show();


                break;
            }
            case 3: {
                final var verseActivity = (VerseActivity) target;
                // The chapter number is recovered from the window title by stripping "<bookName>
                // Chapter ". For example, "Genesis Chapter 3" leaves "3". Any other title shape
                // leaves text that parseInt rejects with a NumberFormatException, which is not
                // caught here.
                final var chapterTitle = verseActivity.getTitle().toString().replace(verseActivity.bookName + " Chapter ", "");
                final var chapter = Integer.parseInt(chapterTitle);
                // On chapter 1 the click does nothing at all, not even a toast.
                if (chapter != 1) {
                    // verseIndex must stay non-negative, so at 0 a toast is shown instead of
                    // decrementing.
                    if (verseActivity.verseIndex > 0) {
                        // The index changes before the background task is queued and refreshVerses
                        // runs, so both start after the new position is in place.
                        --verseActivity.verseIndex;
                        verseActivity.executor.execute(new androidx.activity.d_2(verseActivity, 2));
                        verseActivity.refreshVerses();
                    } else {
                        Toast.makeText(verseActivity, "You are at the first chapter of this book", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            }
            case 4: {
                final var revised = (RevisedVerseActivity) target;
                revised.startActivity(new Intent(revised, RevisedProgressActivity.class));
                break;
            }
            // Counts as choosing the first option in the sorting quiz; VerseSaveClickListener
            // action 2 does the same for the second option.
            case 5: {
                final var sorting = (BibleSortingActivity) target;
                sorting.checkAnswer(sorting.option1Button);
                break;
            }
            case 6: {
                final var glorious = (GloriousActivityInVideo) target;
                // Reads the flag with dark as the default when it is unset, stores the inverse and
                // applies the inverse. On a fresh install the first click therefore switches to
                // light.
                final var currentMode = glorious.mysteryModePrefs.getBoolean("useDarkTheme", true);
                final var editor = glorious.mysteryModePrefs.edit();
                editor.putBoolean("useDarkTheme", !currentMode);
                // apply() writes asynchronously, so applyTheme is given the new value directly
                // rather than reading it back from preferences.
                editor.apply();
                glorious.applyTheme(!currentMode);
                break;
            }
            // Reached by any action outside 0 to 6 and needs a LuminousActivityInVideo target; it
            // toggles the same "useDarkTheme" key in that activity's preferences.
            default: {
                final var luminous = (LuminousActivityInVideo) target;
                final var isDarkThemeOn = luminous.preferences.getBoolean("useDarkTheme", true);
                final var editor = luminous.preferences.edit();
                editor.putBoolean("useDarkTheme", !isDarkThemeOn);
                editor.apply();
                luminous.applyTheme(!isDarkThemeOn);
                break;
            }
        }
    }
}
