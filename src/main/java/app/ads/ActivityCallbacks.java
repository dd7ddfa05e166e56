/*
 * Counts activity starts: when the settings are enabled, onStart increments a counter inside the
 * stats holder under two nested locks, and every other lifecycle callback does nothing. The
 * settings and the holder are supplied at construction and kept in public final fields.
 */
package app.ads;

public final class ActivityCallbacks implements LifecycleCallbacks {
    public final Settings settings;
    public final StatsHolder stats;

    public ActivityCallbacks(Settings settings, StatsHolder holder) {
        this.settings = settings;
        this.stats = holder;
    }

    @Override
    public final void onStart() {
        if (!this.settings.enabled) {
            return;
        }
        StatsHolder holder = this.stats;
        // The holder's lock is taken before the counter's own lock, and holder.counter is read
        // only while the holder's lock is held.
        synchronized (holder.lock) {
            StatsCounter counter = holder.counter;
            synchronized (counter.lock) {
                counter.count++;
            }
        }
    }

    @Override
    public final void onEvent(EventInfo eventInfo, String string, String string2) {
    }

    @Override
    public final void onDestroy() {
    }

    @Override
    public final void onStop() {
    }

    @Override
    public final void onPause() {
    }

    @Override
    public final void onResume() {
    }
}
