/*
 * Runnable that reports the current screen to the bound service through logEventWithTimestamp,
 * then lets the owner finish the service call. Without a service it logs and drops the report. A
 * RemoteException is logged, and finishServiceCall is skipped in that case.
 */
package app.eventprocessing;

import android.os.RemoteException;

public final class ScreenViewTask implements Runnable {
    public final ScreenInfo screenInfo;
    public final MeasurementManager2 owner;

    public ScreenViewTask(MeasurementManager2 owner, ScreenInfo screenInfo) {
        this.screenInfo = screenInfo;
        this.owner = owner;
    }

    @Override
    public final void run() {
        MeasurementManager2 measurementManager = this.owner;
        IMeasurementService service = measurementManager.service;
        if (service == null) {
            measurementManager.logger().error.log("Failed to send current screen to service");
            return;
        }
        try {
            ScreenInfo screenInfo = this.screenInfo;
            // A null ScreenInfo still makes the call, with timestamp 0 and a null screen name and
            // class; only the package name carries a value.
            if (screenInfo == null) {
                AppMeasurementContext appMeasurementContext = (AppMeasurementContext) measurementManager.context;
                String packageName = appMeasurementContext.appContext.getPackageName();
                service.logEventWithTimestamp(0L, null, null, packageName);
            } else {
                // The values are copied out of screenInfo and passed in the service's order:
                // timestamp, name, class, then the app context's package name.
                long timestamp = screenInfo.timestamp;
                String screenName = screenInfo.screenName;
                String screenClass = screenInfo.screenClass;
                AppMeasurementContext appMeasurementContext = (AppMeasurementContext) measurementManager.context;
                String packageName = appMeasurementContext.appContext.getPackageName();
                service.logEventWithTimestamp(timestamp, screenName, screenClass, packageName);
            }

            measurementManager.finishServiceCall();
        } catch (RemoteException e) {
            measurementManager.logger().error.log(e, "Failed to send current screen to the service");
        }
    }
}
