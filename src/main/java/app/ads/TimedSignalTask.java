/*
 * Decides whether to produce a signal and, if so, runs a SignalTransform on the executor under a
 * timeout; any Exception is turned into the result of SignalFallback. Three cases skip the work
 * and return an immediate SignalResult(1, null): the skip-in-foreground flag is set while
 * inForeground is true, mode is 2, or the task is not selected. Selection comes from the
 * comma-separated target list when the filter flag is on, and from enabled otherwise.
 */
package app.ads;

import ads.ConfigRegistry;
import java.util.Arrays;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class TimedSignalTask implements SignalSource {
    public final SignalConfig config;
    public final boolean enabled;
    public final boolean inForeground;
    public final Dispatcher executor;
    public final ScheduledExecutorService scheduler;
    public final int targetId;
    public final int mode;

    public TimedSignalTask(SignalConfig config, boolean enabled, boolean inForeground,
                           Dispatcher executor, ScheduledExecutorService scheduler, int targetId, int mode) {
        this.config = config;
        this.enabled = enabled;
        this.inForeground = inForeground;
        this.executor = executor;
        this.scheduler = scheduler;
        this.targetId = targetId;
        this.mode = mode;
    }

    @Override
    public final int getId() {
        return 50;
    }

    @Override
    public final future.PendingFuture fetch() {
        if (((Boolean) ConfigRegistry.INSTANCE.values.get(MobileAds2.SKIP_IN_FOREGROUND)).booleanValue() && this.inForeground) {
            return FutureUtils.immediate(new SignalResult(1, null));
        } else {
            int current = this.mode;
            if (current != 2) {
                boolean following;
                if (((Boolean) ConfigRegistry.INSTANCE.values.get(MobileAds2.TARGET_FILTER_ENABLED)).booleanValue()) {
                    // Matching is exact text. With TARGET_IDS "3,7" and targetId 7, String.valueOf
                    // gives "7", which matches; but "3, 7" splits into "3" and " 7", and " 7" does
                    // not match.
                    String[] positions = ((String) ConfigRegistry.INSTANCE.values.get(MobileAds2.TARGET_IDS)).split(",");
                    following = Arrays.asList(positions).contains(String.valueOf(this.targetId));
                } else {
                    following = this.enabled;
                }

                // The transform starts from an already completed null future. The timeout flag is
                // read on every fetch, applied in milliseconds, and enforced through scheduler.
                return !following
                        ? FutureUtils.immediate(new SignalResult(1, null))
                        : FutureUtils.catching(
                        FutureUtils.withTimeout(FutureUtils.transform(FutureUtils.immediate(null), new SignalTransform(), this.executor), (long) ((Long) TimeoutFlags.SIGNAL_TIMEOUT.value()), TimeUnit.MILLISECONDS, this.scheduler),
                        Exception.class,
                        new SignalFallback(this),
                        this.executor);
            } else {
                return FutureUtils.immediate(new SignalResult(1, null));
            }
        }
    }
}
