package app.time

import kotlinx.datetime.Instant

/**
 * The bounds the maintenance builder sorts instants by (the DTOs and the maintenance state carry
 * [time.Instant2]).
 */
object Instant2 {
    /** The earliest instant, which sorts an outage without a start first. */
    val MIN: Instant = Instant.DISTANT_PAST
}

/** How a maintenance time is written in the log: ISO-8601 in UTC. */
class Instant2Format private constructor() {
    companion object {
        fun default(): Instant2Format = Instant2Format()
    }
}
