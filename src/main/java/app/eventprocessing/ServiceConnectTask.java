/*
 * Runnable with two modes selected by kind. Kind 0 reads a feature flag for the app id into an
 * AtomicReference and notifies a thread waiting on it. Kind 1 handles a completed service
 * connection for a ConnectionState by installing the service on its manager. The owner and target
 * arguments change type with kind, so callers must pair them as each case casts them.
 */
package app.eventprocessing;

import java.util.concurrent.atomic.AtomicReference;

public final class ServiceConnectTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object owner;

    public ServiceConnectTask(int kind, Object owner, Object target) {
        this.kind = kind;
        this.target = target;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // The whole read runs under the reference's monitor, and notify is in finally, so
                // a waiter is woken even if the flag lookup throws.
                synchronized ((AtomicReference) this.target) {
                    try {
                        AtomicReference ref = (AtomicReference) this.target;
                        AppMeasurementService appMeasurementService = (AppMeasurementService) this.owner;
                        AppMeasurementContext appMeasurementContext = (AppMeasurementContext) appMeasurementService.context;
                        TabNavigator appMeasurementSdk = appMeasurementContext.sdk;
                        String appId = appMeasurementContext.appSettings().getAppId();
                        ref.set(appMeasurementSdk.getFlag(appId, FeatureFlags.SOURCE_FLAG));
                    } finally {
                        ((AtomicReference) this.target).notify();
                    }
                }
                return;
            default:
                ConnectionState connectionState = (ConnectionState) this.owner;
                synchronized (connectionState) {
                    // connecting is cleared under the ConnectionState lock whether or not the new
                    // service is kept.
                    connectionState.connecting = false;
                    // If the manager is disconnecting, the new service is ignored and never
                    // stored.
                    if (!connectionState.owner.isDisconnecting()) {
                        connectionState.owner.logger().verbose.log("Connected to service");
                        MeasurementManager2 measurementManager = connectionState.owner;
                        IMeasurementService service = (IMeasurementService) this.target;
                        // The thread check runs first, so the service field is written only after
                        // it passes; finishServiceCall and scheduleUpload then see the new
                        // service.
                        measurementManager.checkThread();
                        measurementManager.service = service;
                        measurementManager.finishServiceCall();
                        measurementManager.scheduleUpload();
                    }
                }
                return;
        }
    }
}
