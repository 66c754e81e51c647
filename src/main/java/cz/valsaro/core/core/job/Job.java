/*
 * A contract for repeated work, in which each update run returns its own delay until the next run.
 */
package cz.valsaro.core.core.job;

/**
 * Work run again and again by {@link PeriodicUpdater}.
 */
public interface Job {
    void cancel();

    boolean isCanceled();

    /**
     * Runs the work once, off the main thread.
     *
     * @return the delay in milliseconds before the next run
     */
    long update();
}
