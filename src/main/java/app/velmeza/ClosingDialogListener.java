package app.velmeza;

import android.content.DialogInterface;

/**
 * A DialogInterface.OnClickListener implementation that dismisses the dialog when a button is clicked.
 */
public final class ClosingDialogListener implements DialogInterface.OnClickListener {
  
  /**
   * Called when a dialog button is clicked
   * 
   * @param dialog The dialog that received the click
   * @param which The button that was clicked
   */
  @Override
  public void onClick(DialogInterface dialog, int which) {
    // Every button, whatever its which value, just closes the dialog and reports nothing.
    dialog.dismiss();
  }
}
