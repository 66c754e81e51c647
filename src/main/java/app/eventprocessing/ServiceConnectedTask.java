/*
 * Runnable with two modes chosen by constructor. Kind 0 comes from the no-arg constructor, with
 * target and connection assigned later. It stores a new string in AppSettings and refreshes
 * settings when it replaced a different non-null value. Kind 1 installs a connected service on the
 * ConnectionState's manager, with a debug log instead of a verbose one.
 */
package app.eventprocessing;

public final class ServiceConnectedTask implements Runnable {

    public final int kind;
    public Object target;
    public Object connection;

    public ServiceConnectedTask() {
        this.kind = 0;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                {
                    AppMeasurementContext context = (AppMeasurementContext) ((AppMeasurementService) this.target).context;
                    AppSettings appSettings = context.appSettings();
                    String storedValue = appSettings.storedValue;
                    String connectionString = (String) this.connection;
                    // Example: stored "x" with new "y" triggers a refresh, and a stored null never
                    // does. Stored "x" with a new null also refreshes, because equals(null) is
                    // false.
                    boolean changed = storedValue != null && !storedValue.equals(connectionString);
                    // The new value is stored whether or not it changed, and before refresh runs.
                    appSettings.storedValue = connectionString;
                    if (changed) {
                        context.appSettings().refresh();
                    }
                    return;
                }
            default:
                ConnectionState connectionState = (ConnectionState) this.connection;
                synchronized (connectionState) {
                    connectionState.connecting = false;
                    // A disconnecting manager keeps its current service; the new one is dropped,
                    // but connecting is still cleared.
                    if (!connectionState.owner.isDisconnecting()) {
                        connectionState.owner.logger().debug.log("Connected to remote service");
                        MeasurementManager2 measurementManager = ((ConnectionState) this.connection).owner;
                        IMeasurementService service = (IMeasurementService) this.target;
                        measurementManager.checkThread();
                        measurementManager.service = service;
                        measurementManager.finishServiceCall();
                        measurementManager.scheduleUpload();
                    }
                }
                return;
        }
    }

    public ServiceConnectedTask(ConnectionState connection, IMeasurementService target) {
        this.kind = 1;
        this.target = target;
        this.connection = connection;
    }
}
