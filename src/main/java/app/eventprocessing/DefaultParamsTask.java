/*
 * Runnable that passes the app metadata and a parameter Bundle to the bound service's
 * setConsentDefaults call. If the owner has no service yet, it logs and drops the data; a
 * RemoteException is logged too. It does not call finishServiceCall afterwards.
 */
package app.eventprocessing;

import android.os.Bundle;
import android.os.RemoteException;

public final class DefaultParamsTask implements Runnable {
    public final AppMetadata metadata;
    public final Bundle params;
    public final MeasurementManager2 owner;

    public DefaultParamsTask(MeasurementManager2 measurementManager, AppMetadata appMetadata, Bundle bundle) {
        this.metadata = appMetadata;
        this.params = bundle;
        this.owner = measurementManager;
    }

    @Override
    public final void run() {
        AppMetadata metadata = this.metadata;
        IMeasurementService c = this.owner.service;
        if (c == null) {
            this.owner.logger().error.log("Failed to send default event parameters to service");
            return;
        }
        try {
            c.setConsentDefaults(metadata, this.params);
        } catch (RemoteException e) {
            this.owner.logger().error.log(e, "Failed to send default event parameters to service");
        }
    }
}
