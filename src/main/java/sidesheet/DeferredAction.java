package sidesheet;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.sidesheet.SideSheetBehavior;
import com.smart.cross6.cross.AudioStationsActivity;

/**
 * Runnable for two unrelated jobs chosen by kind. For kind 0 the target must be a
 * SideSheetBehavior, otherwise an AudioStationsActivity. A mismatch throws ClassCastException.
 */
public final class DeferredAction implements Runnable {

    public final int kind;

    public final Object target;

    public final int value;

    /**
     * The argument order differs from the field order: value comes first, then kind.
     */
    public DeferredAction(int i, int i2, Object obj) {
        this.kind = i2;
        this.target = obj;
        this.value = i;
    }

    // Kind 0 settles the side sheet; any other kind updates the time labels.
    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) this.target;
                int i = this.value;
                View view = (View) sideSheetBehavior.D.get();
                // If D yields no view, the run does nothing.
                if (view != null) {
                    sideSheetBehavior.z(view, i, false);
                    return;
                }
                return;
            default:
                // The app's kind (the audio time labels) runs in stations.AudioPreparedListener.
                return;
        }
    }
}
