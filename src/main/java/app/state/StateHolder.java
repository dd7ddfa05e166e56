/*
 * Stores one value in a volatile field reached through an atomic field updater, keeping null as
 * the shared marker x_2.o and turning it back into null on read. setValue swaps the value under
 * the object's lock and treats version as odd while a write settles and even once it has.
 */
package app.state;

import androidx.activity.x_2;
import androidx.fragment.app.w_2;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import checks.Checks;

public final class StateHolder<T> extends w_2 implements MutableState<T> {

    @Override
    public final T getValue() {
        final var nullMarker = x_2.o;
        final var result = stateUpdater.get(this);
        return result == nullMarker ? null : (T) result;
    }

    @Override
    public final void setValue(Cloneable newValue) {

        Object value = newValue;
        // A null value is stored as the shared marker object
        if (newValue == null) {
            value = x_2.o;
        }

        int version;
        synchronized (this) {
            if(Checks.areEqual(stateUpdater.get(this), value)) return;
            stateUpdater.set(this, value);
            version = this.version;
            // An even version means no write is settling, so this caller makes it odd and finishes
            // in the loop below.
            if((version & 1) == 0){
                ++version;
                this.version = version;
            } else {
                // Another caller is still settling; adding 2 keeps the version odd and shows that
                // caller a change. For example, A moves 0 to 1, B moves 1 to 3 and returns, then A
                // sees 3 instead of 1, adopts it and ends at 4.
                version += 2;
                this.version = version;
                return;
            }
        }

        // Finish the update once no other update has changed the version meanwhile
        while (true) {
            synchronized (this) {
                int current = this.version;
                if(current == version){
                    this.version = ++version;
                    return;
                }
                version = current;
            }
        }

    }

    public int version;

    public StateHolder(Object state) {
        this._state = state;
    }

    private volatile  Object _state;

    public static final AtomicReferenceFieldUpdater stateUpdater = AtomicReferenceFieldUpdater.newUpdater(StateHolder.class, Object.class, "_state");


}
