/*
 * Adapts a Runnable to Choreographer.FrameCallback so that it runs on a frame, ignoring the frame
 * time.
 */
package app.task;

import android.view.Choreographer;

public final class FrameCallbackAdapter implements Choreographer.FrameCallback {
    public final Runnable runnable;

    @Override public final void doFrame(long l) {
        runnable.run();
    }

    public FrameCallbackAdapter(Runnable runnable) {
        this.runnable = runnable;
    }
}
