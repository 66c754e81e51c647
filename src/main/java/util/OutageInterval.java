/*
 * An immutable window that is built only through create, and either end may be null. contains
 * treats from as inclusive and to as exclusive.
 */
package util;

import java.time.ZonedDateTime;

/**
 * A time window in which the API announced it is out of service; an open end reaches to any time.
 */
public class OutageInterval {
    private final ZonedDateTime from;
    private final ZonedDateTime to;

    private OutageInterval(ZonedDateTime from, ZonedDateTime to) {
        this.from = from;
        this.to = to;
    }

    public static OutageInterval create(ZonedDateTime from, ZonedDateTime to) {
        return new OutageInterval(from, to);
    }

    public boolean contains(ZonedDateTime time) {
        // With from 10:00 and to 12:00, 10:00 is inside and 12:00 is not. time must not be null
        // when either end is set.
        return (from == null || !time.isBefore(from)) && (to == null || time.isBefore(to));
    }

    public ZonedDateTime getFrom() {
        return from;
    }

    public ZonedDateTime getTo() {
        return to;
    }
}
