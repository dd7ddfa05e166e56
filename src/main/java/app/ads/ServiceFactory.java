/*
 * Turns the stored delegate into a signal source, listener set or other object each time get() is
 * called, choosing the branch by kind. The constructors fix kind: the single-Provider form uses 7,
 * the SourceBinding form uses 9, and the other two forms take kind from the caller. Nothing is
 * stored between calls, so every branch builds a new object except the default one, which returns
 * the Holder's existing value.
 */
package app.ads;

import android.content.Context;

import java.util.Set;

public final class ServiceFactory implements ProviderFactory {
    public final int kind;
    public final Object delegate;

    public ServiceFactory(int kind, Object delegate) {
        this.kind = kind;
        this.delegate = delegate;
    }

    public ServiceFactory(Provider source, int ordinal) {
        this.kind = ordinal;
        this.delegate = source;
    }

    public ServiceFactory(Provider source) {
        this.kind = 7;
        this.delegate = source;
    }

    public ServiceFactory(SourceBinding inner) {
        this.kind = 9;
        this.delegate = inner;
    }

    @Override
    public final Object get() {
        // Cases 0 and 2–4 cast the delegate to ContextModule or ProviderList, and case 9 casts it
        // to SourceBinding, so the delegate must have that runtime type or get() throws
        // ClassCastException. Any kind outside 0–9 takes the default branch and needs a Holder.
        switch (this.kind) {
            case 0 -> {
                Context ctx = ((ContextModule) ((Provider) this.delegate)).getContext();
                return new ContextSignalSource(ctx);
            }
            case 1 -> {
                Object obj = ((Provider) this.delegate).get();
                // Cases 1, 5 and 6 differ only in the type they cast to. Each binds the delegate's
                // value to Dispatchers.SECONDARY, while case 7 uses PRIMARY.
                return new ExecutorBoundSource((SignalData) obj, Dispatchers.SECONDARY);
            }
            case 2 -> {
                Set args = ((ProviderList) ((Provider) this.delegate)).get();
                return new ListenerSet(args);
            }
            case 3 -> {
                Set args2 = ((ProviderList) ((Provider) this.delegate)).get();
                return new ObserverSet(args2);
            }
            case 4 -> {
                Set set = ((ProviderList) ((Provider) this.delegate)).get();
                return new HandlerSet(set);
            }
            case 5 -> {
                Object obj2 = ((Provider) this.delegate).get();
                return new ExecutorBoundSource((ClickSource) obj2, Dispatchers.SECONDARY);
            }
            case 6 -> {
                Object obj3 = ((Provider) this.delegate).get();
                return new ExecutorBoundSource((StateSource) obj3, Dispatchers.SECONDARY);
            }
            case 7 -> {
                Object obj4 = ((Provider) this.delegate).get();
                Dispatcher dispatcher = Dispatchers.PRIMARY;
                androidx.activity.y_2.x(dispatcher);
                return new ExecutorBoundSource((RawValue) obj4, dispatcher);
            }
            case 8 -> {
                Object obj5 = ((Provider) this.delegate).get();
                return new SignalLoader((SignalInput) obj5);
            }
            case 9 -> {
                new NoOpSignal();
                androidx.activity.y_2.x(Dispatchers.PRIMARY);
                androidx.activity.y_2.x(((SourceBinding) ((Provider) this.delegate)).owner.parent.executor);
                return new EmptySignalSource();
            }
            default -> {
                Holder holder = (Holder) this.delegate;
                return holder.value;
            }
        }
    }
}
