package resources

import formatting.DatePattern
import kotlinx.datetime.Instant
import localization.createInstantFormatter
import text.TitleText

/** This instant as a text in [format], formatted in the locale current when it is shown. */
fun Instant.format(format: DatePattern): TitleText = createInstantFormatter(format)
