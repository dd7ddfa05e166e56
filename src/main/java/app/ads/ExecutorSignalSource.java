/*
 * Supplies signal type 49. The future starts already holding an empty Bundle, is limited by a
 * millisecond timeout read from the config flags, is scheduled on the given executor, and is then
 * mapped by ResultMapper on the default dispatcher.
 */
package app.ads;

import android.os.Bundle;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import ads.ConfigRegistry;
import futures.SignalFuture;

public final class ExecutorSignalSource implements SignalSupplier {
    public final ScheduledExecutorService executor;

    @Override
    public final SignalFuture getSignals() {
        FutureCallbackTask bundleFuture = FutureUtils.immediateFuture(new Bundle());
        TimeoutKey key = MobileAds2.TIMEOUT_KEY;
        // The timeout is read on each call, so a changed flag value applies from the next request
        // onward.
        Long delay = (Long) ConfigRegistry.instance.flags.get(key);
        
        ScheduledExecutorService exec = this.executor;
        return FutureUtils.transform(FutureUtils.withTimeout(bundleFuture, delay, TimeUnit.MILLISECONDS, exec), new ResultMapper(), Dispatchers.DEFAULT);
    }

    public ExecutorSignalSource(ScheduledExecutorService executor) {
        this.executor = executor;
    }

    @Override
    public final int getSignalType() {
        return 49;
    }
}
