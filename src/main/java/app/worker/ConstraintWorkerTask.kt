package app.worker

import androidx.work.ListenableWorker
import androidx.work.impl.workers.ConstraintTrackingWorker
import concurrent.WorkFuture

/**
 * Completes the future of a [ConstraintTrackingWorker] once the delegated work has finished:
 * with a retry when the constraints became unmet, otherwise with the delegated work's future.
 */
class ConstraintWorkerTask(
    val worker: ConstraintTrackingWorker,
    val result: WorkFuture<out ListenableWorker.Result>
) : Runnable {
    override fun run() {
        // Both branches run under the lock on worker.m, so the check of worker.n and the
        // completion of worker.o cannot interleave with another thread changing them.
        synchronized(worker.m) {
            // When worker.n is set, the worker's future gets a retry result instead of the
            // delegated work's result.
            if (worker.n) {
                TAG
                worker.o.j(ListenableWorker.Result.Retry())
            } else {
                worker.o.l(result)
            }
        }
    }
}
