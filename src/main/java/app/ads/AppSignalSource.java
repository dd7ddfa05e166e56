/*
 * Supplies signal type 39 by wrapping itself in a SignalTask tagged 2 and submitting that task to
 * the dispatcher given at construction, which is stored in the contextHolder field; each
 * getSignals call submits a new task.
 */
package app.ads;

import android.content.Context;

import futures.SignalFuture;

public final class AppSignalSource implements SignalSupplier {
    public final RetryPolicy contextHolder;
    public final Context context;

    public AppSignalSource(Context context, Dispatcher dispatcher) {
        this.contextHolder = dispatcher;
        this.context = context;
    }

    @Override
    public final int getSignalType() {
        return 39;
    }

    @Override
    public final SignalFuture getSignals() {
        SignalTask task = new SignalTask(2, this);
        return this.contextHolder.submit(task);
    }
}
