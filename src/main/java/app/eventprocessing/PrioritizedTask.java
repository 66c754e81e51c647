/*
 * FutureTask that the task queue orders first by priority and then by creation index. Each
 * instance takes the next value of TaskQueue's shared counter when it is built, so among tasks of
 * equal priority the earlier one sorts first. Failures are logged with the task's tag before being
 * stored in the future.
 */
package app.eventprocessing;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

public final class PrioritizedTask<V> extends FutureTask<V> implements Comparable {
    public final TaskQueue owner;
    /**
     * Assigned by the field initializer, which runs before the constructor body, so the overflow
     * check there sees this value.
     */
    public final long index = TaskQueue.indexCounter.getAndIncrement();
    public final String tag;
    public final boolean priority;

    public PrioritizedTask(TaskQueue taskQueue, Runnable runnable, boolean z, String str) {
        super(runnable, null);
        this.owner = taskQueue;
        this.tag = str;
        this.priority = z;
        if (this.index == Long.MAX_VALUE) {
            taskQueue.logger().error.log("Tasks index overflow");
        }
    }

    @Override
    public final int compareTo(Object object) {
        PrioritizedTask other = (PrioritizedTask) object;
        boolean diff = this.priority;
        if (diff != other.priority) {  // Priority takes precedence.
            // Example: a priority task with index 9 against a normal task with index 2 returns -1,
            // so the priority task runs first despite its later index.
            return diff ? -1 : 1;
        }
        if (index < other.index) {    // task with lesser index is scheduled first.
            return -1;
        } else if (index > other.index) {
            return 1;
        } else {
            Logger2 logger = this.owner.logger();
            Long l = index;
            logger.critical.log(l, "Two tasks share the same index. index");
            return 0;
        }
    }

    @Override
    public final void setException(Throwable exception) {
        Logger2 logger = this.owner.logger();
        String s = this.tag;
        logger.error.log(exception, s);
        super.setException(exception);
    }

    public PrioritizedTask(TaskQueue taskQueue, Callable callable, boolean z) {
        super(callable);
        this.owner = taskQueue;
        this.tag = "Task exception on worker thread";
        this.priority = z;
        if (this.index == Long.MAX_VALUE) {
            taskQueue.logger().error.log("Tasks index overflow");
        }
    }
}
