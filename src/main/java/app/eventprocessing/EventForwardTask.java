/*
 * Defers one property write. It captures the owner, origin, name, value and timestamp, and when
 * run passes them to the owner's setProperty with timestamp and value first and origin and name
 * last.
 */
package app.eventprocessing;

public final class EventForwardTask implements Runnable {
    public final long timestamp;
    public final Object value;
    public final String origin;
    public final String name;
    public final AppMeasurementService owner;

    public EventForwardTask(AppMeasurementService service, String origin,
                     String name, Object value, long timestamp) {
        this.origin = origin;
        this.name = name;
        this.value = value;
        this.timestamp = timestamp;
        this.owner = service;
    }

    @Override
    public final void run() {
        Object value = this.value;
        long timestamp = this.timestamp;
        this.owner.setProperty(timestamp, value, this.origin, this.name);
    }
}
