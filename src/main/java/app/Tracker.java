/*
 * A single eagerly created instance passes each tracking event to the logger as text.
 */
package app;

import util.ApiTracking;
import util.Logger;

/**
 * Records API tracking events. The legacy core tracks only in debug builds, so the events go to the
 * debug log.
 */
public final class Tracker {
    private static final Tracker INSTANCE = new Tracker();

    private Tracker() {
    }

    public static Tracker getInstance() {
        return INSTANCE;
    }

    public void trackEvent(ApiTracking.Category category, ApiTracking.Action action) {
        // The line reads "track", then the category and action joined by a slash.
        Logger.instance.log("track %s/%s", category, action);
    }
}
