/*
 * Executor that hands every command to the owner's task queue through submit, so Executor-based
 * APIs run their work on that queue.
 */
package app.eventprocessing;

import java.util.concurrent.Executor;

public final class TaskExecutor implements Executor {
    public final AppMeasurementService owner;

    public TaskExecutor(AppMeasurementService otherInstance) {
        this.owner = otherInstance;
    }

    @Override
    public final void execute(Runnable command) {
        this.owner.taskQueue().submit(command);
    }
}
