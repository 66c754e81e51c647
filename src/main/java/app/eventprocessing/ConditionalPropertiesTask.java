/*
 * Fetches conditional properties from the connected measurement service and delivers them to the
 * callback as a Bundle list. The callback is answered in every case: with the results on success,
 * or with an empty list when no service is connected or the remote call throws. Each failure is
 * also logged.
 */
package app.eventprocessing;

import android.os.Bundle;
import android.os.RemoteException;

import java.util.ArrayList;

public final class ConditionalPropertiesTask implements Runnable {
    public final String origin;

    public final String name;

    public final com.google.android.gms.internal.measurement.o0_2 callback;

    public final MeasurementManager2 owner;

    public final AppMetadata appInfo;

    public ConditionalPropertiesTask(MeasurementManager2 measurementManager2,
                              String origin, String name, AppMetadata appMetadata, com.google.android.gms.internal.measurement.o0_2 callback) {
        this.origin = origin;
        this.name = name;
        this.appInfo = appMetadata;
        this.callback = callback;
        this.owner = measurementManager2;
    }

    @Override
    public final void run() {
        AppMetadata appInfo = this.appInfo;
        String name = this.name;
        String origin = this.origin;
        com.google.android.gms.internal.measurement.o0_2 callback = this.callback;
        MeasurementManager2 measurementManager2 = this.owner;
        // Starting empty means every failure path still hands the callback a list.
        ArrayList<Bundle> arrayList = new ArrayList<>();
        try {
            IMeasurementService service = measurementManager2.service;
            if (service == null) {
                measurementManager2.getLogger().error.logWithValues(origin, "Failed to get conditional properties; not connected to service", name);
            } else {
                arrayList = ParcelUtils.toBundleList(service.getTriggerEventsFor(origin, name, appInfo));
                // Recorded only after a successful remote call.
                measurementManager2.recordServiceUse();
            }
        } catch (RemoteException e) {
            measurementManager2.getLogger().error.logWithDetails("Failed to get conditional properties; remote exception", origin, name, e);
        } finally {
            // This runs in finally, so the reply goes out even when the service is absent or
            // throws.
            measurementManager2.getUtils().sendBundleList(callback, arrayList);
        }
    }
}
