/*
 * Immutable record pairing a status snapshot with two epoch-millisecond times, one from the server
 * and one from the client. All three are set once in the constructor and are only read through
 * getters. The snapshot is not checked, so a null is kept as given.
 */
package b4;

import c4.StatusSnapshot;

/**
 * What the widgets keep of the last status answer: its refresh state and when the server made it
 * and when the app got it (epoch millis).
 */
public class StatusCacheEntry {

    private final StatusSnapshot snapshot;
    private final long clientTimestamp;
    private final long serverTimestamp;

    public StatusCacheEntry(StatusSnapshot snapshot, long clientTimestamp, long serverTimestamp) {
        this.snapshot = snapshot;
        this.clientTimestamp = clientTimestamp;
        this.serverTimestamp = serverTimestamp;
    }

    public StatusSnapshot getSnapshot() {
        return snapshot;
    }

    public long getClientTimestamp() {
        return clientTimestamp;
    }

    public long getServerTimestamp() {
        return serverTimestamp;
    }
}
