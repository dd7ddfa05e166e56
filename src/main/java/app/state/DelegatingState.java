/*
 * Read-only view over a StateHolder: getValue reads through on every call, so it reflects the
 * holder's current value.
 */
package app.state;

public final class DelegatingState<T> implements ReadOnlyState<T> {

    public final ReadOnlyState<T> source;

    public DelegatingState(StateHolder source) {
        this.source = source;
    }

    @Override
    public final T getValue() {
        return source.getValue();
    }
}
