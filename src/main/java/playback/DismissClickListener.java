/*
 * Dismisses whichever dialog fires the click and ignores the clicked index; the kind set at
 * construction makes no difference, because both branches dismiss.
 */
package playback;

import android.content.DialogInterface;

import com.smart.cross6.divine.DivineMercyAudioActivity;
import com.smart.cross6.rosary.GloriousActivityInVideo;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    public final int kind;

    public DismissClickListener(int i) {
        this.kind = i;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0:
                dialogInterface.dismiss();
                return;
            default:
                dialogInterface.dismiss();
                return;
        }
    }
}
