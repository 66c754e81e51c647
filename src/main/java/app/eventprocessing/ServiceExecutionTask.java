/*
 * A ServiceTask bound to a scheduler whose execute step calls the service's runScheduledTask.
 */
package app.eventprocessing;

public final class ServiceExecutionTask extends ServiceTask {
    public final AppMeasurementService service;

    public ServiceExecutionTask(AppMeasurementService service, TaskScheduler scheduler) {
        super(scheduler);
        this.service = service;
    }

    @Override
    public final void execute() {
        this.service.runScheduledTask();
    }
}
