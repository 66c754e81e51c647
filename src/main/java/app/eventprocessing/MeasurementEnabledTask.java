/*
 * Runnable that sends app metadata to the bound service's initialize call and then lets the owner
 * finish the service call. Without a service, or on a RemoteException, it only logs, and
 * finishServiceCall is skipped.
 */
package app.eventprocessing;

import android.os.RemoteException;

public final class MeasurementEnabledTask implements Runnable {
    public final AppMetadata metadata;
    public final MeasurementManager2 owner;

    public MeasurementEnabledTask(MeasurementManager2 measurementManager, AppMetadata appMetadata) {
        this.metadata = appMetadata;
        this.owner = measurementManager;
    }

    @Override
    public final void run() {
        IMeasurementService service = this.owner.service;
        if (service == null) {
            this.owner.logger().error.log("Failed to send measurementEnabled to service");
            return;
        }
        try {
            service.initialize(this.metadata);
            this.owner.finishServiceCall();
        } catch (RemoteException e) {
            this.owner.logger().error.log((Throwable) e, "Failed to send measurementEnabled to the service");
        }
    }
}
