package app.settings;

import android.content.DialogInterface;

import com.smart.cross6.rosary.SorrowfulActivityInvideo;

public final class DismissListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = SorrowfulActivityInvideo.DEFAULT_INDEX;
        dialogInterface.dismiss();
    }
}
