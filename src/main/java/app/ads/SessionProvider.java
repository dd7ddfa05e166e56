/*
 * Builds a new Session on every get(), from the clock and the current state of the SessionContext
 * for the module's context.
 */
package app.ads;

public final class SessionProvider implements ProviderFactory {
    public final Provider source;

    public SessionProvider(ContextModule source) {
        this.source = source;
    }

    @Override
    public final Object get() {
        SessionContext sessionContext = SessionContext.forContext(((ContextModule) source).getContext());
        Object obj2 = sessionContext.stateProvider.get();
        return new Session(sessionContext.clock, (SessionState) obj2);
    }
}
