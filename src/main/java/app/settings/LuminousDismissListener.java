/*
 * Button click handler that dismisses its dialog for any button; it keeps no state.
 */
package app.settings;

import android.content.DialogInterface;

public final class LuminousDismissListener implements DialogInterface.OnClickListener {

    public LuminousDismissListener() {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }

}
