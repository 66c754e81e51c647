/*
 * Defaults are computed at each construction: from filterStart of now minus 30 days up to the next
 * day's start, with event type ALL.
 */
package obbetra

import app.format.nextDayStart as filterEnd
import dateutil.filterStart
import kotlinx.datetime.Clock
import obbetra.ObbeTraEventType as ChargeEventType
import kotlinx.datetime.Instant
import kotlin.time.Duration.Companion.days

data class ObbeTraFilter(
    val filterDateFrom: Instant = filterStart(Clock.System.now()) - 30.days,
    val filterDateTo: Instant = filterEnd(),
    val filterEventType: ChargeEventType = ChargeEventType.ALL,
)
