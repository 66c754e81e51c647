/*
 * Formats the stored instant with an ICU skeleton pattern each time resolve is called. It uses the
 * default locale and time zone and ignores the passed context.
 */
package localization

import android.content.Context
import android.icu.text.DateFormat
import formatting.DatePattern
import java.util.Date
import kotlinx.datetime.Instant
import kotlinx.datetime.toJavaInstant
import text.TitleText

class InstantDateFormatter(
    private val instant: Instant,
    private val skeleton: DatePattern,
) : TitleText {
    override fun resolve(context: Context): String = DateFormat
        .getPatternInstance(skeleton.pattern)
        .format(Date.from(instant.toJavaInstant()))
}
