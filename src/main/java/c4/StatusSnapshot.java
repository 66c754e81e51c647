/*
 * Holds one immutable flag, set once in the constructor, telling whether a widget data refresh was
 * running when it was captured.
 */
package c4;

/**
 * The state of one refresh of the widget data when it was last looked at: whether a refresh is
 * still running.
 */
public class StatusSnapshot {

    private final boolean updating;

    public StatusSnapshot(boolean updating) {
        this.updating = updating;
    }

    public boolean isUpdating() {
        return updating;
    }
}
