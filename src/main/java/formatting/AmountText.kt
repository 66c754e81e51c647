/*
 * Rounds an amount to hundredths and writes it with locale grouping and separators. Whole amounts
 * show no decimals.
 */
package formatting

import java.text.NumberFormat
import java.util.Locale
import kotlin.math.roundToLong
import text.TextBuilder
import text.TitleText

/**
 * An amount (credit, price, limit) as the screens show it, the number alone: the caller's format
 * resource adds the currency or unit. It is rounded to hundredths and written in the current
 * locale; a whole amount has no decimals ("120"), any other two ("120,50").
 */
fun Double.formatAmount(): TitleText = TextBuilder.of(formatAmount(this, Locale.getDefault()))

internal fun formatAmount(amount: Double, locale: Locale): String {
    // Rounding ties go up: 120.505 becomes 12051, and 120.504 becomes 12050. NaN throws, and
    // values beyond the Long range clamp.
    val hundredths = (amount * 100).roundToLong()
    // For example, 12000 % 100 is 0, so no decimals. 12050 leaves 50, so two decimals. A negative
    // remainder also counts as nonzero.
    val decimals = if (hundredths % 100 == 0L) 0 else 2
    val format = NumberFormat.getNumberInstance(locale)
    format.minimumFractionDigits = decimals
    format.maximumFractionDigits = decimals
    // Formats the rounded value, not the raw amount, so the digits agree with the decimals check.
    // For example, 119.999 prints "120".
    return format.format(hundredths / 100.0)
}
