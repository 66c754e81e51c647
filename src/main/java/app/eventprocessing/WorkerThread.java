/*
 * Thread that drains a TaskQueue's shared blocking queue of PrioritizedTasks. It first takes a
 * permit from the queue's permits. It then runs tasks until the queue stays empty through a
 * 30-second wait, and exits through terminate. terminate returns the permit, wakes waiters on
 * queueLock and clears the queue's reference to this thread.
 */
package app.eventprocessing;

import android.os.Process;

import java.util.AbstractQueue;
import java.util.concurrent.BlockingQueue;

import util.StringUtils;

public final class WorkerThread extends Thread {
    public final TaskQueue service;
    /**
     * Set true by terminate and checked there, so the permit is released and the thread reference
     * cleared at most once.
     */
    public boolean started = false;
    public final Object lock;
    public final AbstractQueue queue;

    public WorkerThread(TaskQueue taskQueue2, String name, BlockingQueue unboundedQueue) {
        super();
        this.service = taskQueue2;
        ra.l_2.h(unboundedQueue);
        lock = new Object();
        queue = (AbstractQueue) unboundedQueue;
        setName(name);
    }

    public final void handleInterrupt(InterruptedException e) {
        Logger2 logger = this.service.logger();
        String format = StringUtils.format(getName(), " was interrupted");
        logger.warning.log(e, format);
    }

    public final void terminate() {
        // Runs under queueLock, so the permit release, the notifyAll and the clearing of the
        // reference happen in one locked step.
        synchronized (this.service.queueLock) {
            if (!this.started) {
                this.service.permits.release();
                this.service.queueLock.notifyAll();
                TaskQueue taskScheduler = this.service;
                // Only the reference that points at this thread is cleared; if neither matches,
                // the mismatch is logged.
                if (this == taskScheduler.workerThread) {
                    taskScheduler.workerThread = null;
                } else if (this == taskScheduler.networkThread) {
                    taskScheduler.networkThread = null;
                } else {
                    taskScheduler.logger().error.log("Current scheduler thread is neither worker nor network");
                }
                this.started = true;
            }
        }
    }

    @Override
    public final void run() {
        boolean allocated = false;
        // Retries after interrupts until a permit is acquired, so tasks never run without one.
        while (!allocated) {
            try {
                this.service.permits.acquire();
                allocated = true;
            } catch (InterruptedException e) {
                handleInterrupt(e);
            }
        }
        try {
            // Captured once, so priority tasks can run at the starting priority even after a
            // normal task has lowered it.
            int priority = Process.getThreadPriority(Process.myTid());
            for (; ; ) {
                // Examine the top of the queue:
                PrioritizedTask task0 = (PrioritizedTask) this.queue.poll();
                if (task0 != null) {
                    // Priority tasks keep the thread's priority, others run in the background.
                    Process.setThreadPriority(task0.priority ? priority : Process.THREAD_PRIORITY_BACKGROUND);

                    task0.run();
                    continue;
                }
                // Otherwise, go to sleep on the monitor.
                synchronized (this.lock) {
                    // Checked again under the lock, so a task that arrived after poll skips the
                    // wait.
                    if (this.queue.peek() == null) {
                        try {
                            this.lock.wait(30000L);
                        } catch (InterruptedException e) {
                            handleInterrupt(e);
                        }
                    }
                }
                // Exits only if the queue is still empty after the wait; the decision and
                // terminate happen under one hold of queueLock.
                synchronized (this.service.queueLock) {
                    if (this.queue.peek() == null) {
                        terminate();
                        return;
                    }
                }
            }
        } finally {
            // Also runs after the normal exit, where the started flag makes this second call do
            // nothing. It also releases the permit if anything in the loop throws.
            terminate();
        }
    }
}
