/*
 * Runnable with two modes chosen by constructor. The no-arg form (kind 0) retries fetching a
 * deferred deep link for an AppMeasurementService that is assigned to target afterwards. The
 * Runnable form (kind 1) resets the thread priority and then runs the wrapped task.
 */
package app.eventprocessing;

import android.os.Process;

public final class DeepLinkRetryTask implements Runnable {

    public final int kind;
    /**
     * Not final. For kind 0 it must be set to an AppMeasurementService before run is called, or
     * the cast fails.
     */
    public Object target;

    public DeepLinkRetryTask() {
        this.kind = 0;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                {
                    AppMeasurementService service = (AppMeasurementService) this.target;
                    service.checkThread();
                    if (service.settings().deepLinkRetrieved.get()) {
                        service.logger().debug.log("Deferred Deep Link already retrieved. Not fetching again.");
                    } else {
                        // The count is read before it is incremented, so the stored value grows
                        // even on the last attempt. Example: runs that read 0 through 4 schedule a
                        // fetch; the run that reads 5 gives up and marks the link retrieved, so
                        // later runs stop early.
                        long attempts = service.settings().deepLinkAttempts.get();
                        service.settings().deepLinkAttempts.set(1L + attempts);
                        if (attempts >= 5L) {
                            service.logger().warning.log("Permanently failed to retrieve Deferred Deep Link. Reached maximum retries.");
                            service.settings().deepLinkRetrieved.set(true);
                        } else {
                            if (service.deepLinkTimer == null) {
                                service.deepLinkTimer = new DeepLinkTimer(service, (AppMeasurementContext) service.context);
                            }
                            service.deepLinkTimer.schedule(0L);
                        }
                    }
                    return;
                }
            default:
                // Android priority 0 is the default priority. This undoes any background priority
                // the calling thread was left with before the wrapped task runs.
                Process.setThreadPriority(0);

                ((Runnable) this.target).run();
                return;
        }
    }

    public DeepLinkRetryTask(Runnable runnable) {
        this.kind = 1;
        this.target = runnable;
    }
}
