package app.handlers;

import d4.c_2;

/**
 * Callback that performs no action.
 */
public final class EmptyCommonCallback implements c_2 {

    /**
     * This class holds no state, so one instance can serve any number of callers.
     */
    @Override
    public void a() {
        // Do nothing...
    }
}
