/*
 * Dialog button handler that cancels its dialog, whichever button was pressed.
 */
package app.data;

import android.content.DialogInterface;

import com.smart.cross6.bible_nrsvce.RevisedHighligthMainActivity;

public final class CancelClickListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
