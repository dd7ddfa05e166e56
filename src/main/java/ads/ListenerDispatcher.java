/*
 * Flushes a CallbackHub by closing it to new callbacks, then running the given callbacks followed
 * by those the hub had queued.
 */
package ads;

import app.ads.DispatcherBase;

import callbacks.Action;

import java.util.ArrayList;
import java.util.List;

public final class ListenerDispatcher extends DispatcherBase {

    public ListenerDispatcher(CallbackHub dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public final void flushCallbacks(List immediate) {
        ArrayList deferred;
        // The flags, copy and clear happen together under the hub's lock, and the callbacks run
        // only after it is released, so the lock is never held while callback code runs.
        synchronized (dispatcher.lock) {
            dispatcher.accepting = false;
            dispatcher.flushed = true;
            deferred = new ArrayList<>(dispatcher.callbacks);
            dispatcher.callbacks.clear();
        }
        CallbackHub.deliver(immediate);
        int count = deferred.size();
        for (int i = 0; i < count; i += 1) {
            Action callback = (Action) deferred.get(i);
            callback.run();
        }
    }

    public final CallbackHub dispatcher;
}
