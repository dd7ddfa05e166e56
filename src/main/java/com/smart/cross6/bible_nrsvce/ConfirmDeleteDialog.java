/*
 * Dialog fragment that asks the user to confirm deleting all items. Yes goes to a
 * DialogOptionListener with mode 0 and Cancel to a BookmarkDeleteCancelListener, and each receives
 * this fragment.
 */
package com.smart.cross6.bible_nrsvce;

import android.app.AlertDialog;
import android.app.Dialog;

import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.smart.cross6.R;

import app.data.BookmarkDeleteCancelListener;
import app.data.DialogOptionListener;

public class ConfirmDeleteDialog extends DialogFragment {

    /**
     * Public and set from outside; nothing in this class reads it.
     */
    public DeleteConfirmListener confirmListener;



    //    Dialog
    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext(), R.style.rate_brand);
        builder.setTitle("Confirm Deletion")
                .setMessage("Are you sure you want to delete all items?")
                .setPositiveButton("Yes",new DialogOptionListener(0,this))
                .setNegativeButton("Cancel", new BookmarkDeleteCancelListener(this));

        return builder.create();
    }
    public interface DeleteConfirmListener {

    }
}
