/*
 * Holds an executor, a Function0 callback, a plain lock-style Object, a mutable boolean flag and
 * an empty list, all set up by the constructor.
 */
package androidx.activity;

import java.util.ArrayList;
import java.util.concurrent.Executor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class m_2 {

    public final ArrayList e;

    public m_2(ComponentActivity.e_2 executor, e_2 onBackInvoked) {
        this.a = executor;
        this.b = onBackInvoked;
        this.c = new Object();

        e = new ArrayList();
    }

    public final Executor a;
    public final Function0<Unit> b;
    public final Object c;
    public boolean d;

}
