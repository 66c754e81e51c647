/*
 * Computes day boundaries from the current clock. startOfDay converts now to a local date in the
 * given zone and maps that date's start back to an Instant, and nextDayStart adds one day and
 * subtracts one second in the system zone.
 */
package app.format

import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atStartOfDayIn
import kotlinx.datetime.toLocalDateTime
import kotlin.time.DurationUnit
import kotlin.time.toDuration

// Last second of the current day in the system time zone
fun nextDayStart(): Instant {
    return startOfDay(TimeZone.currentSystemDefault()).plus(1.toDuration(DurationUnit.DAYS)).minus(1.toDuration(DurationUnit.SECONDS))
}

internal fun startOfDay(zone: TimeZone): Instant {
    val bzdt2 = Clock.System.now().toLocalDateTime(zone)
    return bzdt2.date.atStartOfDayIn(zone)
}
