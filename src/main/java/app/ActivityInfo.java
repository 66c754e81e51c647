package app;

/**
 * What the session manager needs to know of a screen that is resumed or paused.
 */
public interface ActivityInfo {
    /**
     * Tells the screens apart while the app counts which of them are in the foreground.
     */
    String getActivityId();

    /**
     * True for a screen that shows data the periodic updater refreshes.
     */
    boolean usesPeriodicUpdater();
}
