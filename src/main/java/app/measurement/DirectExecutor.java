/*
 * Runs each command immediately on the calling thread. Both switch branches do the same thing, so
 * the variant value does not change behavior.
 */
package app.measurement;

import java.util.concurrent.Executor;

public final class DirectExecutor implements Executor {
    public final int variant;

    public DirectExecutor(int i) {
        this.variant = i;
    }

    @Override
    public final void execute(Runnable command) {
        switch (this.variant) {
            case 0:
                command.run();
                return;
            default:
                command.run();
                return;
        }
    }
}
