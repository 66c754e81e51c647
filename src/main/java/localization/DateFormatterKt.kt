package localization

import formatting.DatePattern
import kotlinx.datetime.Instant

/**
 * This only captures the instant; formatting happens later in resolve(), with the locale current at
 * that time.
 */
internal fun Instant.createInstantFormatter(skeleton: DatePattern): InstantDateFormatter = InstantDateFormatter(
    instant = this,
    skeleton = skeleton,
)

/**
 * The same with the instant as first argument, as several callers write it.
 */
@JvmName("createInstantFormatterFor")
internal fun createInstantFormatter(instant: Instant, skeleton: DatePattern): InstantDateFormatter =
    instant.createInstantFormatter(skeleton)
