/*
 * Runnable whose behaviour is fixed by which constructor built it. Kind 0, built from a
 * ProfileInstallerInitializer and a Context, posts a kind-0 UiActionTask to the main looper after
 * a jittered delay. Kind 1, built from a Context and an exception, returns at once here.
 */
package app.task;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.profileinstaller.ProfileInstallerInitializer;

import java.util.Random;

public final class DelayedOrErrorTask implements Runnable {
    public final int kind;
    public final Context context;
    public final Object target;

    @Override public final void run() {
        switch (kind) {
            case 0:
                // Schedules the follow-up work after a randomized delay on the main looper
                Context ctx = context;
                // On API 28 and above, createAsync gives a handler whose messages are not held
                // back by sync barriers.
                Handler mainHandler = Build.VERSION.SDK_INT >= 28 ? Handler.createAsync(Looper.getMainLooper()) : new Handler(Looper.getMainLooper());
                // This always evaluates to 1000, so randomDelay falls in 0 to 999.
                int delay = Math.max(1000, 1);
                int randomDelay = new Random().nextInt(delay);
                // For example, randomDelay 437 posts the task after 5437 ms.
                mainHandler.postDelayed(new UiActionTask(0, ctx), 5000 + randomDelay);
                return;
            // The app's kind (the load-error toast) runs in PrayerLoadTask.
            default:
                return;
        }
    }

    public DelayedOrErrorTask(ProfileInstallerInitializer pii, Context ctx) {
        kind = 0;
        target = pii;
        context = ctx;
    }

    public DelayedOrErrorTask(Context context, Exception e) {
        kind = 1;
        this.context = context;
        target = e;
    }
}
