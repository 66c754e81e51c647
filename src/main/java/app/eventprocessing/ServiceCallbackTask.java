/*
 * Runs one of two deferred jobs chosen by type. Type 0 calls ensureInitialized on the connection
 * manager of payload, an EventDispatcher, and then passes it target as AppMetadata. Any other type
 * passes the Boolean payload to the service's applyFlag together with true.
 */
package app.eventprocessing;

public final class ServiceCallbackTask implements Runnable {
    public final int type;
    public Object payload;
    public Object target;

    public ServiceCallbackTask() {
        // Only type is set here, so payload and target must be assigned before run.
        this.type = 0;
    }

    public ServiceCallbackTask(AppMeasurementService service, Boolean allGranted) {
        this.type = 1;
        this.payload = allGranted;
        this.target = service;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0 -> {
                ConnectionManager manager = ((EventDispatcher) this.payload).connectionManager;
                manager.ensureInitialized();
                manager.handleAppMetadata((AppMetadata) this.target);
            }
            default -> {
                AppMeasurementService service = (AppMeasurementService) this.target;
                Boolean hadAccess = (Boolean) this.payload;
                service.applyFlag(hadAccess, true);
            }
        }
    }
}
