/*
 * Builds a confirmation alert for deleting all items, using the rate_brand theme. Yes gets a
 * ClearBookmarksClickListener built from this fragment, and Cancel gets a
 * ConfirmDialogClickListener with argument 0.
 */
package com.smart.cross6.bible;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.smart.cross6.R;

import app.bible.ui2.ClearBookmarksClickListener;
import app.bible.ui2.ConfirmDialogClickListener;

public class BookmarkDeleteDialog
  extends DialogFragment
{
  public DeleteDialogListener listener;

  @Override
  public final Dialog onCreateDialog(Bundle savedInstanceState)
  {
    // requireContext throws if the fragment is not attached, and onCreateDialog only runs while it
    // is attached.
    return new AlertDialog.Builder(this.requireContext(), R.style.rate_brand)
            .setTitle("Confirm Deletion")
            .setMessage("Are you sure you want to delete all items?")
            .setPositiveButton("Yes", new ClearBookmarksClickListener(this))
            .setNegativeButton("Cancel", new ConfirmDialogClickListener(this, 0))
            .create();
  }

  public static abstract interface DeleteDialogListener {}
}
