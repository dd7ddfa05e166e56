/*
 * Signal source whose fetch wraps itself in a SourceCallable, submits it to the dispatcher given
 * at construction, and returns that submission's future.
 */
package app.ads;

import android.content.Context;

public final class ContextTask implements SignalSource {
    public final RetryPolicy retryPolicy;
    public final Context context;

    public ContextTask(Context context, Dispatcher dispatcher) {
        this.retryPolicy = dispatcher;
        this.context = context;
    }

    @Override
    public final int getId() {
        return 37;
    }

    @Override
    public final future.PendingFuture fetch() {
        SourceCallable task = new SourceCallable(1, this);
        return this.retryPolicy.submit(task);
    }
}
