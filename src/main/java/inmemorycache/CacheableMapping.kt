package inmemorycache

/**
 * How long fetched data stays fresh before a non-forced read fetches it again.
 */
const val DEFAULT_CACHE_TTL_MILLIS: Long = 300_000L

/**
 * Wraps fetched data for a cache, stamped now and fresh for [ttl] milliseconds.
 */
fun <T> T.toCacheable(ttl: Long = DEFAULT_CACHE_TTL_MILLIS): CacheableResource<T> = CacheableResource(ttl, this)
