/*
 * Closes the given AlertDialog on a click. Both switch branches call dismiss on the same dialog,
 * so kind has no effect on what happens.
 */
package app.handlers;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;

import com.smart.cross6.HomeScrollingActivity;

public final class DialogDismissListener  implements View.OnClickListener {

    /**
     * Stored but not acted on: every value reaches a dismiss of the same dialog.
     */
    public final int kind;
    public final AlertDialog dialog;
    public DialogDismissListener(AlertDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                Dialog dialog = this.dialog;
                dialog.dismiss();
                break;

            default:
                Dialog dialog2 = this.dialog;
                dialog2.dismiss();
                break;
        }
    }
}
