/*
 * Closes the dialog whichever button index arrives and changes nothing else.
 */
package app.settings;

import android.content.DialogInterface;

import com.smart.cross6.rosary.SorrowfulActivityInvideo;

public final class DismissListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
