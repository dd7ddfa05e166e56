/*
 * Stateless wrapper over the platform BackEvent: four methods read its values and a() builds a new
 * BackEvent from the same four values.
 */
package androidx.activity;

import android.window.BackEvent;

public final class a_2 {

    /**
     * Single shared instance, used by BackEventCompat; the class keeps no state.
     */
    public static final a_2 a = new a_2();

    public final float d(BackEvent backEvent) {
        return backEvent.getTouchX();
    }

    public final float e(BackEvent backEvent) {
        return backEvent.getTouchY();
    }

    public final float b(BackEvent backEvent) {
        return backEvent.getProgress();
    }

    public final int c(BackEvent backEvent) {
        return backEvent.getSwipeEdge();
    }

    public final BackEvent a(float touchX, float touchY, float progress, int swipeEdge) {
        return new BackEvent(touchX, touchY, progress, swipeEdge);
    }

}
