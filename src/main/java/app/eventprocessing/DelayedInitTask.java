/*
 * Runnable that calls runDeferred on owner, which must be assigned before it runs.
 */
package app.eventprocessing;

public final class DelayedInitTask implements Runnable {

    public AppMeasurementService owner;

    @Override
    public final void run() {
        this.owner.runDeferred();
    }
}
