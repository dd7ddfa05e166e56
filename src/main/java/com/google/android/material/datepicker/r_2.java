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
