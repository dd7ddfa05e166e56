/*
 * Dialog click listener that dismisses the dialog for every button, whatever value which has.
 */
package app.velmeza;

import android.content.DialogInterface;

public final class DismissOnClickListener implements DialogInterface.OnClickListener {
  @Override
  public final void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
  }
}
