/*
 * Runnable that dispatches on kind. Kind 0 treats target as a Context and runs a q1_2 task on a
 * new background executor. Kind 1 calls Z0 on a CarouselLayoutManager. Any other kind does
 * nothing.
 */
package app.task;

import android.content.Context;

import androidx.appcompat.widget.q1_2;

import com.google.android.material.carousel.CarouselLayoutManager;
import com.smart.cross6.LatinOrderOfMassActivity;
import com.smart.cross6.cross.AudioStationsActivity;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class UiActionTask implements Runnable {
    public final int kind;
    public final Object target;

    @Override public final void run() {
        switch (kind) {
            case 0:
                Context context = (Context) target;
                // With a core size of 0, a maximum of 1 and an unbounded queue, one worker is
                // created on demand. A keep-alive of 0 ends that worker once the queue is empty.
                new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue()).execute(new q1_2(1, context));
                break;
            case 1:
                ((CarouselLayoutManager) target).Z0();
                break;
            // The app's kinds 2 and 3 run in LatinOrderOfMassActivity and AudioStationsActivity.
            default:
                break;
        }
    }

    public UiActionTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
