/*
 * One click handler with five jobs picked by the type code; the class of the target object depends
 * on that code. 0 dismisses a bottom sheet; 1 builds and shows a book details sheet for
 * RevisedChapterActivity. 2 opens the color picker of RevisedStandardVerseActivity; 3 starts
 * LatinOrderOfMassActivity from a reading list adapter's context. Any other value starts
 * LuminousActivityText from HolyRosaryTextMainActivity. Each branch casts the target, so a
 * mismatched pair throws ClassCastException.
 */
package app.bible.ui2;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.smart.cross6.LatinOrderOfMassActivity;
import com.smart.cross6.R;
import com.smart.cross6.bible_nrsvce.RevisedChapterActivity;
import com.smart.cross6.bible_rsv.RevisedStandardVerseActivity;
import com.smart.cross6.rosary.HolyRosaryTextMainActivity;
import com.smart.cross6.rosary.LuminousActivityText;

import app.data.ActionClickListener;
import app.data.NavigationClickListener;
import app.readings.ReadingListAdapter;

public final class MenuClickListener implements View.OnClickListener {
    public final int type;
    /**
     * Held as Object so one class can serve every branch; its runtime class must match the branch
     * chosen by type.
     */
    public final Object target;

    public MenuClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0: // BottomSheet Dismiss
                ((BottomSheetDialog) target).dismiss();
                break;

            case 1: // RevisedChapterActivity
                RevisedChapterActivity activity = (RevisedChapterActivity) target;
                activity.getClass();
                // A new sheet is built on each click, so it always shows the activity's current
                // values.
                BottomSheetDialog sheet =
                        new BottomSheetDialog(activity, R.style.BottomSheetDialog_Round);
                // A null parent is used here because setContentView places the view in the sheet's
                // own container.
                View bottomSheetView = activity.getLayoutInflater().inflate(R.layout.chapter_details_njb, null);
                sheet.setContentView(bottomSheetView);

                // Find buttons and views
                Button btnCopy = bottomSheetView.findViewById(R.id.btnCopy);
                Button btnShare = bottomSheetView.findViewById(R.id.btnShare);
                Button bookmarkNow = bottomSheetView.findViewById(R.id.bookMarkNow);
                Button btShowChapters = bottomSheetView.findViewById(R.id.btnChapters);
                TextView dialogTitle = bottomSheetView.findViewById(R.id.dialogTitle);

                // Set book name and chapter details
                String title = "The Book Of : ";
                // Example: bookName "Genesis" gives the title "The Book Of : Genesis".
                dialogTitle.setText(title + activity.bookName);
                dialogTitle.setSelected(true);

                // Show chapters
                btShowChapters.setOnClickListener(new NavigationClickListener(0, sheet));
                // Example: a list of 50 chapters shows "Total Chapters:  50  ".
                btShowChapters.setText(String.format("Total Chapters:  %s  ", activity.chapters.size()));

                // Copy and Share
                btnCopy.setText(String.format("Total Verses:  %s  ", activity.totalVerse));
                // With action 1, SheetDismissClickListener dismisses the sheet and then marks it
                // cancelable.
                btnCopy.setOnClickListener(new SheetDismissClickListener(sheet, 1));
                btnCopy.setText(String.format("Total Verses:  %s  ", activity.totalVerse));

                btnShare.setOnClickListener(new ActionClickListener(0, sheet));
                btnShare.setText(String.format("short Name:  %s", activity.shortTitle));

                bookmarkNow.setText("NRSV-Catholic Edition");
                // SheetDismissOnlyClickListener dismisses the sheet for any action code, so this
                // button only closes the sheet.
                bookmarkNow.setOnClickListener(new SheetDismissOnlyClickListener(sheet, 1));

                // Show the sheet
                sheet.show();
                break;

            case 2: // RevisedStandardVerseActivity
                RevisedStandardVerseActivity verseActivity = (RevisedStandardVerseActivity) target;
                verseActivity.showColorPicker();
                break;

            case 3:
                ReadingListAdapter readingListAdapter = (ReadingListAdapter) target;
                readingListAdapter.context.startActivity(new Intent(readingListAdapter.context, LatinOrderOfMassActivity.class));
                break;

            default:
                HolyRosaryTextMainActivity rosaryActivity = (HolyRosaryTextMainActivity) target;
                rosaryActivity.getClass();
                rosaryActivity.startActivity(new Intent(rosaryActivity, LuminousActivityText.class));
                break;
        }
    }
}
