/*
 * Abstract base holding an enabled flag, a copy-on-write list of Cancellable entries and an
 * optional callback; subclasses implement a().
 */
package androidx.activity;

import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class n_2 {

    public final CopyOnWriteArrayList<Cancellable> b;

    public n_2(boolean enabled) {
        this.a = enabled;

        b = new CopyOnWriteArrayList<>();
    }

    public abstract void a();
    /**
     * The flag is written before c runs, so the callback sees the new value; with c null, only the
     * flag changes.
     */
    public final void b(boolean enabled) {
        this.a = enabled;
        Function0<Unit> c = this.c;
        if (c != null) {
            c.invoke();
        }
    }

    public Function0<Unit> c;
    public boolean a;

}
