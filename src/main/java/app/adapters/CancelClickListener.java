/*
 * Dialog button handler that cancels its dialog, whichever button was pressed.
 */
package app.adapters;

import android.content.DialogInterface;

public final class CancelClickListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
