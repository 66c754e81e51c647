/*
 * A type with no state whose only instances come from default(); each call creates a new instance.
 */
package app.time

/** How a maintenance time is written in the log: ISO-8601 in UTC. */
class Instant2Format private constructor() {
    companion object {
        fun default(): Instant2Format = Instant2Format()
    }
}
