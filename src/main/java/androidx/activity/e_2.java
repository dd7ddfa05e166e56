package androidx.activity;

import functions.Action;

/**
 * An action that reports the activity as fully drawn. invoke always returns null.
 */
public final class e_2 implements Action {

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
