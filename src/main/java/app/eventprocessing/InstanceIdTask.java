/*
 * Runnable that fetches the app instance id from the bound service and publishes it through a
 * shared AtomicReference to a waiting caller. All work runs while holding the reference's monitor,
 * and notify is in finally, so a thread waiting on that reference wakes on every exit path. When
 * analytics storage consent is denied, it clears the id in identity, in settings and in the
 * reference instead of calling the service.
 */
package app.eventprocessing;

import android.os.RemoteException;

import java.util.concurrent.atomic.AtomicReference;

public final class InstanceIdTask implements Runnable {
    public final AtomicReference instanceIdRef;
    public final AppMetadata appMetadata;
    public final MeasurementManager2 owner;

    public InstanceIdTask(MeasurementManager2 owner, AtomicReference instanceIdRef, AppMetadata appMetadata) {
        this.instanceIdRef = instanceIdRef;
        this.appMetadata = appMetadata;
        this.owner = owner;
    }

    @Override
    public final void run() {
        AtomicReference atomicReference = this.instanceIdRef;
        synchronized (atomicReference) {
            try {
                if (!this.owner.settings().getConsentSettings().isGranted(ConsentSettings.Type.ANALYTICS_STORAGE)) {
                    this.owner.logger().info.log("Analytics storage consent denied; will not get app instance id");
                    this.owner.identity().setAppInstanceId(null);
                    this.owner.settings().appInstanceId.set(null);
                    this.instanceIdRef.set(null);
                    return;
                }

                IMeasurementService service = this.owner.service;
                // With no service, the reference keeps its previous value and only the waiter is
                // notified.
                if (service == null) {
                    this.owner.logger().error.log("Failed to get app instance id");
                    return;
                }
                this.instanceIdRef.set(service.getAppInstanceId(this.appMetadata));

                String appInstanceId = (String) this.instanceIdRef.get();
                // A null reply is still placed in the reference, but it is not copied into
                // identity or settings.
                if (appInstanceId != null) {
                    this.owner.identity().setAppInstanceId(appInstanceId);
                    this.owner.settings().appInstanceId.set(appInstanceId);
                }

                this.owner.finishServiceCall();
            }
            catch (RemoteException remoteException) {
                this.owner.logger().error.log(remoteException, "Failed to get app instance id");
                return;
            } finally {
                // notify is legal only because this runs inside the block synchronized on the same
                // object.
                this.instanceIdRef.notify();
            }
        }
    }
}
