/*
 * Runnable that reports an app launch to the bound measurement service using the stored metadata.
 * If the owner has no service, it logs and drops the launch. Otherwise it asks the service for a
 * session id, starts local sessions, sends the launch and then lets the owner finish the service
 * call; a RemoteException is logged.
 */
package app.eventprocessing;

import android.os.RemoteException;

public final class AppLaunchTask implements Runnable {
    public final AppMetadata metadata;
    public final MeasurementManager2 owner;

    public AppLaunchTask(MeasurementManager2 otherInstance, AppMetadata metadata) {
        this.metadata = metadata;
        this.owner = otherInstance;
    }

    @Override
    public final void run() {
        AppMetadata appMetadata = this.metadata;
        MeasurementManager2 otherInstance = this.owner;
        // The service is read into a local once, so every call below uses the same binder even if
        // owner.service changes during the run.
        IMeasurementService service = otherInstance.service;
        if (service == null) {
            otherInstance.logger().error.log("Discarding data. Failed to send app launch");
            return;
        }
        try {
            service.getSessionId(appMetadata);
            AppMeasurementContext appMeasurementContext = (AppMeasurementContext) otherInstance.context;
            appMeasurementContext.sessions().start();
            otherInstance.sendAppLaunch(service, null, appMetadata);
            otherInstance.finishServiceCall();
        } catch (RemoteException e) {
            otherInstance.logger().error.log(e, "Failed to send app launch to the service");
        }
    }
}
