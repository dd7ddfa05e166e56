/*
 * Asks the user to confirm deleting all items, in a dialog themed with rate_brand. The Yes and
 * Cancel buttons get a DialogActionListener and a SpeedDialogListener, each built with 0 and this
 * fragment, so any work after a choice happens in those listeners.
 */
package com.smart.cross6.bible_njb;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.smart.cross6.R;

import app.bible.listeners.DialogActionListener;
import app.bible.listeners.SpeedDialogListener;

public class BookmarkClearDialog extends DialogFragment {
    public ClearDialogListener adapter;

    public interface ClearDialogListener {
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(requireContext(), R.style.rate_brand);
        builder.setTitle("Confirm Deletion")
                .setMessage("Are you sure you want to delete all items?")
                .setPositiveButton("Yes", new DialogActionListener(0, this))
                .setNegativeButton("Cancel", new SpeedDialogListener(0, this));

        return builder.create();
    }
}
