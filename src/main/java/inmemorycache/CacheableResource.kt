package inmemorycache

import kotlinx.datetime.Clock

/**
 * Equality covers the time stamp, so two resources with equal data still differ.
 */
data class CacheableResource<T> private constructor(val data: T, val ttl: Long, val timeStamp: Long) {
    // The time stamp is the creation time in epoch milliseconds
    constructor(ttl: Long, data: T) : this(data, ttl, Clock.System.now().toEpochMilliseconds())

    /** [timeStamp] under the name some callers use. */
    val timestamp: Long get() = timeStamp

    companion object
}
