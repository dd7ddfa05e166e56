/*
 * Dialog button listener that only closes the dialog it was clicked in, whatever button was
 * pressed.
 */
package app.readings;

import android.content.DialogInterface;

/**
 * Handles dismiss action for dialogs.
 */
public final class DismissDialogListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
