/*
 * A ReadOnlyState that can also be written, with values passed as Cloneable.
 */
package app.state;

public interface MutableState<T> extends ReadOnlyState<T> {
    void setValue(Cloneable newValue);
}
