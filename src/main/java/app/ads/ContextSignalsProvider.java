/*
 * Builds a ContextSignals from the module's Context and the DEFAULT dispatcher each time get is
 * called.
 */
package app.ads;

import android.content.Context;

public final class ContextSignalsProvider implements Factory {
    public final Provider contextProvider;

    public ContextSignalsProvider(ContextModule contextModule) {
        this.contextProvider = contextModule;
    }

    @Override
    public final Object get() {
        // The cast works because the constructor stores a ContextModule in this field.
        Context context = ((ContextModule) this.contextProvider).getContext();
        Dispatcher dispatcher = Dispatchers.DEFAULT;
        androidx.activity.y_2.x(dispatcher);
        return new ContextSignals(context, dispatcher);
    }
}
