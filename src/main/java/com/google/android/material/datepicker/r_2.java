/*
 * Click handler whose kind selects one of eight actions on different screens, each casting target
 * to the type it needs. The actions open a donation link, start the stations list, dismiss a
 * dialog or sheet, build the NJB book-details sheet, open the progress list, show the colour
 * picker or finish the readings screen. Kinds 6, 9, 10 and anything else fall to default and do
 * nothing.
 */
package com.google.android.material.datepicker;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.smart.cross6.bible_nrsvce.RevisedVerseActivity;

import android.app.Activity;

import app.readings.ReadingListAdapter;

/**
 * One click handler shared by several screens (app code despite the package name). kind picks the
 * case, and target must be the object that case casts to.
 */
public final class r_2 implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public r_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 1: // Donate screen: the fourth PayPal link
                ((com.smart.cross6.DonateActivity) target).openDonationLink("https://www.paypal.com/ncp/payment/PAYMENT_LINK_ID_4");
                break;
            case 2: // Home stationListPrayers button: the stations of the cross list
                ((com.smart.cross6.HomeScrollingActivity) target).startActivityIfAvailable(com.smart.cross6.cross.StationListActivity.class);
                break;
            case 3: // Home Lent menu dialog: the cancel button closes the dialog
                ((android.app.AlertDialog) target).dismiss();
                break;
            case 4: { // NJB ChapterActivity book-details button: the book-details sheet
                com.smart.cross6.bible_njb.ChapterActivity activity = (com.smart.cross6.bible_njb.ChapterActivity) target;
                // A new sheet with the round style is built on every tap, so nothing carries over
                // from an earlier one.
                BottomSheetDialog sheet = new BottomSheetDialog(activity, com.smart.cross6.R.style.BottomSheetDialog_Round);
                View sheetView = activity.getLayoutInflater().inflate(com.smart.cross6.R.layout.chapter_details_njb, null);
                sheet.setContentView(sheetView);
                ((android.widget.TextView) sheetView.findViewById(com.smart.cross6.R.id.dialogTitle)).setText("The Book Of : " + activity.bookName);
                android.widget.Button chapters = sheetView.findViewById(com.smart.cross6.R.id.btnChapters);
                // The count is the size of activity.chapters, so 50 entries show "Total Chapters:
                // 50  ", with the padding spaces kept.
                chapters.setText(String.format("Total Chapters:  %s  ", activity.chapters.size()));
                chapters.setOnClickListener(new app.bible.ui2.SheetDismissClickListener(sheet, 1));
                android.widget.Button verses = sheetView.findViewById(com.smart.cross6.R.id.btnCopy);
                // totalVerses is formatted with %s, so whatever its type, it is shown through its
                // string form.
                verses.setText(String.format("Total Verses:  %s  ", activity.totalVerses));
                verses.setOnClickListener(new app.bible.ui2.SheetDismissCancelClickListener(sheet, 1));
                android.widget.Button shortName = sheetView.findViewById(com.smart.cross6.R.id.btnShare);
                shortName.setText(String.format("short Name:  %s", activity.shortTitle));
                shortName.setOnClickListener(new app.bible.ui2.SheetDismissOnlyClickListener(sheet, 1));
                sheetView.findViewById(com.smart.cross6.R.id.bookMarkNow).setOnClickListener(new app.bible.listeners.DismissSheetClickListener(sheet, 1));
                // show runs only after every label and listener is set, so the sheet appears
                // already filled.
                sheet.show();
                break;
            }
            case 5: // NJB VerseActivity completion button: the reading-progress list
                ((com.smart.cross6.bible_njb.VerseActivity) target).startActivity(new android.content.Intent((com.smart.cross6.bible_njb.VerseActivity) target, com.smart.cross6.completed.ProgressActivity.class));
                break;
            case 7: // RevisedVerseActivity colour button: background colour picker
                ((RevisedVerseActivity) target).showColorPicker();
                break;
            case 8: // RSV book-details sheet: short-name button closes the sheet
                ((BottomSheetDialog) target).dismiss();
                break;
            case 11: // Daily reading row: the finishActivity icon closes the readings screen
                ((Activity) ((ReadingListAdapter) target).context).finish();
                break;
            default:
                break;
        }
    }
}
