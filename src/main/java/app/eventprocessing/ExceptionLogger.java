/*
 * Uncaught-exception handler that logs a thread's failure through the owning queue's error log,
 * tagged with threadTag.
 */
package app.eventprocessing;

public final class ExceptionLogger implements Thread.UncaughtExceptionHandler {

    public final TaskQueue owner;
    public final String threadTag;

    public ExceptionLogger(TaskQueue owner, String threadTag) {
        this.owner = owner;
        this.threadTag = threadTag;
    }

    @Override
    public final synchronized void uncaughtException(Thread thread, Throwable th) {
        this.owner.logger().error.log(th, this.threadTag);
    }
}
