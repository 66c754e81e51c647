/*
 * When run, wraps itself in a TaskWrapper and enqueues it on the task queue of its owner's task
 * runner, carrying its start and end times along.
 */
package app.eventprocessing;

import app.scheduling.ServiceOwner;

public final class DispatchTask implements Runnable {
    public final ServiceOwner owner;
    public final long startTime;
    public final long endTime;

    public DispatchTask(ServiceOwner owner, long start, long end) {
        this.owner = owner;
        this.startTime = start;
        this.endTime = end;
    }

    @Override
    public final void run() {
        ServiceOwner serviceOwner = this.owner;
        // The cast requires the owner's taskRunner to be a TaskRunner; any other type makes run
        // throw ClassCastException.
        TaskQueue taskQueue = ((TaskRunner) serviceOwner.taskRunner).getTaskQueue();
        TaskWrapper wrapper = new TaskWrapper();
        wrapper.task = this;
        taskQueue.enqueue(wrapper);
    }
}
