package tools

/**
 * Constants for HTTP requests
 */
object HttpHeaderConstants {
    // Headers that disable response caching
    val NO_CACHE_HEADERS = mapOf(
        "Cache-Control" to "no-cache"
    )

    /**
     * Empty map, so no timeout entries are applied by default.
     */
    val DEFAULT_TIMEOUT_POLICY = emptyMap<String, Any>()
}
