/*
 * Wraps the stored activity's reportFullyDrawn as a Kotlin Function0; each invoke calls it once
 * and returns null.
 */
package androidx.activity;

import kotlin.jvm.functions.Function0;

public final class e_2 implements Function0 {

    public e_2(ComponentActivity o) {
        this.o = o;
    }

    @Override
    public final Object invoke() {
        o.reportFullyDrawn();
        return null;
    }

    public final ComponentActivity o;
}
