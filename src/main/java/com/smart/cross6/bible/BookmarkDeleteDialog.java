package com.smart.cross6.bible;

import android.app.AlertDialog;
import android.app.Dialog;

import androidx.fragment.app.DialogFragment;

import com.smart.cross6.R;

import reader.CancelClickListener;
import reader.DeleteConfirmClickListener;

public class BookmarkDeleteDialog
  extends DialogFragment
{
  public DeleteDialogListener listener;

  @Override
  public final Dialog W()
  {
    return new AlertDialog.Builder(this.N(), R.style.rate_brand)
            .setTitle("Confirm Deletion")
            .setMessage("Are you sure you want to delete all items?")
            .setPositiveButton("Yes", new DeleteConfirmClickListener(this))
            .setNegativeButton("Cancel", new CancelClickListener(this, 0))
            .create();
  }

  public static abstract interface DeleteDialogListener {}
}
