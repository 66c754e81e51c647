/*
 * Rounds an instant down to the start of its local calendar day with kotlinx-datetime.
 */
package dateutil

import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atStartOfDayIn
import kotlinx.datetime.toLocalDateTime

/**
 * Local midnight, in the system time zone, of the day [instant] falls on: the first moment a
 * date filter starting on that day covers.
 */
fun filterStart(instant: Instant): Instant {
    val zone = TimeZone.currentSystemDefault()
    // atStartOfDayIn returns the day's first existing moment, so a day whose midnight a clock
    // change skips still gets a valid start.
    return instant.toLocalDateTime(zone).date.atStartOfDayIn(zone)
}
