/*
 * Records one visibility report for an ad unit in the owner's shared counter map. A known unit has
 * its count raised by one. A new unit starts at 1 and has its timestamp stored in adStartTimes. A
 * new unit past the tracking limit is dropped with a warning.
 */
package app.eventprocessing;

import ra.l_2;
import u.e0_2;

/**
 * Counts how often an ad unit is visible and records when it first became visible.
 */
public final class AdImpressionTask implements Runnable {
    public final String eventName;
    public final long timestamp;
    public final GetCreditContinuation owner;

    public AdImpressionTask(GetCreditContinuation dataManager, String eventName, long timestamp) {
        this.eventName = eventName;
        this.timestamp = timestamp;
        this.owner = dataManager;
    }

    @Override
    public final void run() {
        GetCreditContinuation dataManager = this.owner;
        dataManager.checkState();
        String eventName = this.eventName;
        l_2.d(eventName);
        e0_2 counters = dataManager.adCounts;

        // An empty map means this report opens the counting window, so its timestamp becomes
        // countingStartTime before anything is added.
        if (counters.isEmpty()) {
            dataManager.countingStartTime = this.timestamp;
        }

        Integer currentCount = (Integer) counters.get(eventName);
        if (currentCount != null) {
            counters.put(eventName, currentCount + 1);
            return;
        }

        // No more than 100 ad units are tracked at once
        if (counters.n >= 100) {
            dataManager.getLogger().warn.log("Too many ads visible");
            return;
        }

        counters.put(eventName, 1);
        dataManager.adStartTimes.put(eventName, Long.valueOf(this.timestamp));
    }
}
