package logging

import co.touchlab.kermit.Logger

/**
 * A logger tagged with the simple name of [T], made on first use: `val logger by logger<Foo>()`.
 */
inline fun <reified T> logger(): Lazy<Logger> = lazy { Logger.withTag(T::class.simpleName.orEmpty()) }
