/*
 * Copies the touch position, progress and swipe edge out of a platform BackEvent once, at
 * construction, through the shared a_2 instance, and keeps them in final fields that toString
 * prints.
 */
package androidx.activity;

import android.window.BackEvent;

public final class BackEventCompat {

    /**
     * Each value is read once here, and the object does not go back to the BackEvent afterward.
     */
    public BackEventCompat(BackEvent backEvent) {
        a_2 helper = a_2.a;
        float touchX = helper.d(backEvent);
        float touchY = helper.e(backEvent);
        float progress = helper.b(backEvent);
        int swipeEdge = helper.c(backEvent);
        this.touchX = touchX;
        this.touchY = touchY;
        this.progress = progress;
        this.swipeEdge = swipeEdge;
    }

    @Override
    public final String toString() {
        return "BackEventCompat{touchX=" +
                this.touchX +
                ", touchY=" +
                this.touchY +
                ", progress=" +
                this.progress +
                ", swipeEdge=" +
                this.swipeEdge +
                '}';
    }

    public final float touchX;
    public final float touchY;
    public final float progress;
    public final int swipeEdge;
}
