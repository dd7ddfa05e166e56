/*
 * Builds a themed confirmation dialog for deleting all items. Its Yes button goes to
 * ConfirmDialogClickListener and its Cancel button to DialogActionListener, each given this
 * fragment and the value 1.
 */
package com.smart.cross6.bible_rsv;

import android.app.AlertDialog;
import android.app.Dialog;

import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.smart.cross6.R;

import app.bible.listeners.DialogActionListener;

import app.bible.ui2.ConfirmDialogClickListener;

public class ConfirmDeleteDialogFragment extends DialogFragment {
    public DeleteConfirmListener deleteListener;

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // Set up the dialog builder
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext(), R.style.rate_brand);
        // requireContext throws IllegalStateException when the fragment is not attached, so the
        // dialog can only be built while attached.
        builder.setTitle("Confirm Deletion")
                .setMessage("Are you sure you want to delete all items?")
                .setPositiveButton("Yes", new ConfirmDialogClickListener(this, 1))
                .setNegativeButton("Cancel", new DialogActionListener(1, this));

        // Create the AlertDialog object and return it
        return builder.create();
    }

    public interface DeleteConfirmListener {
    }
}
