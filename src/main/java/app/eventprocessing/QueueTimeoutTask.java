/*
 * Timed task whose timeout only logs a warning that tasks have been queued for a long time.
 */
package app.eventprocessing;

public final class QueueTimeoutTask extends ServiceTask {

    public final MeasurementManager2 owner;

    public QueueTimeoutTask(MeasurementManager2 measurementManager, AppMeasurementContext context) {
        super(context);
        this.owner = measurementManager;
    }

    @Override
    public final void onTimeout() {
        this.owner.logger().warning.log("Tasks have been queued for a long time");
    }
}
