/*
 * Cancels the dialog whose button was clicked, whichever button it was.
 */
package app.bible.listeners;

import android.content.DialogInterface;

public final class CancelListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
