package androidx.activity;

import java.util.concurrent.CopyOnWriteArrayList;

import functions.Action;
import lang.Unit;

public abstract class n_2 {

    public final CopyOnWriteArrayList<c_2> b;

    public n_2(boolean enabled) {
        this.a = enabled;

        b = new CopyOnWriteArrayList<>();
    }

    public abstract void a();
    /**
     * The flag is stored before c runs, so c sees the new value. When c is null, only the flag
     * changes.
     */
    public final void b(boolean enabled) {
        this.a = enabled;
        Action<Unit> c = this.c;
        if (c != null) {
            c.invoke();
        }
    }

    public Action<Unit> c;
    public boolean a;

}
