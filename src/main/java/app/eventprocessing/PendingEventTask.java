/*
 * Resets the dispatcher's connection manager, then chooses a path based on the job's result. A
 * null result defers dispatch of the job's params; any other result dispatches the whole job, with
 * the same metadata in both cases.
 */
package app.eventprocessing;

public final class PendingEventTask implements Runnable {
    public final Job job;
    public final AppMetadata eventMeta;
    public final EventDispatcher dispatcher;

    public PendingEventTask(EventDispatcher dispatcher, Job job, AppMetadata metadata) {
        this.job = job;
        this.eventMeta = metadata;
        this.dispatcher = dispatcher;
    }

    @Override
    public final void run() {
        EventDispatcher dis = this.dispatcher;
        ConnectionManager connectionManager = dis.connectionManager;
        // The reset runs before the result is read, whichever branch follows.
        connectionManager.reset();
        Job job = this.job;
        Object result = job.getResult();
        AppMetadata appMetadata = this.eventMeta;
        if (result == null) {
            dis.connectionManager.deferDispatch(job.params, appMetadata);
        } else {
            connectionManager.dispatchJob(job, appMetadata);
        }
    }
}
