/*
 * Carries an owner and a start and end index, and does no work on that range until run is called.
 */
package app.ads;

/**
 * Posts a {@link HostTask} for the given range to the owner's executor.
 */
public final class ExecutorTask implements Runnable {

    public final TaskHost owner;
    public final int startIndex;
    public final int endIndex;

    public ExecutorTask(TaskHost owner, int startIndex, int endIndex) {
        this.owner = owner;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
    }

    @Override
    public final void run() {
        TaskHost ownerBinder = this.owner;
        int start = this.startIndex;
        int end = this.endIndex;
        // The HostTask is built only when run executes, on that thread, and is queued on the
        // executor rather than run inline here.
        HostTask task = new HostTask(ownerBinder, start, end, 1);
        ownerBinder.executor.execute(task);
    }
}
