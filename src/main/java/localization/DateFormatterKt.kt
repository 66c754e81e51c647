package localization

import formatting.DatePattern
import kotlinx.datetime.Instant

/**
 * This only captures the instant; formatting happens later in text(), with the locale current at
 * that time.
 */
internal fun Instant.createInstantFormatter(skeleton: DatePattern): InstantDateFormatter = InstantDateFormatter(
    instant = this,
    skeleton = skeleton,
)
