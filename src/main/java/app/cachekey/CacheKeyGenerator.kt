package app.cachekey

import coil.request.Options

/**
 * Returns a string to be used as a cache key for the given data.
 */
interface CacheKeyGenerator<T> {
    /**
     * A null key means the data has no cache key.
     */
    fun key(
        data: T,
        options: Options,
    ): String?
}
