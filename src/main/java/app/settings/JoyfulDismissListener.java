/*
 * Closes the dialog whose button was clicked, whichever button it is.
 */
package app.settings;

import android.content.DialogInterface;

public final class JoyfulDismissListener implements DialogInterface.OnClickListener {

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

}
