/*
 * Static helpers that give dates relative to now and compare a known outage window with a new one.
 * They keep no state and read the clock in the system default zone.
 */
package util;

import java.time.ZonedDateTime;
import java.util.Objects;

/**
 * Date helpers of the legacy core.
 */
public final class DateFormatting {

    private DateFormatting() {
    }

    /**
     * Now plus the given number of days.
     */
    public static ZonedDateTime dateAfter(long days) {
        return ZonedDateTime.now().plusDays(days);
    }

    /**
     * Now minus the given number of days.
     */
    public static ZonedDateTime dateBefore(long days) {
        return ZonedDateTime.now().minusDays(days);
    }

    /**
     * True when the outage already known has the same start and end; no outage known is never the
     * same.
     */
    public static boolean isSameOutage(OutageInterval outage, ZonedDateTime from, ZonedDateTime to) {
        // ZonedDateTime.equals also compares the zone, so the same instant in another zone counts
        // as a different outage. Two null ends match each other.
        return outage != null && Objects.equals(outage.getFrom(), from) && Objects.equals(outage.getTo(), to);
    }
}
