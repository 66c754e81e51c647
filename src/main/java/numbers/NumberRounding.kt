/*
 * Formats data amounts to at most two decimals, using a rounding function the caller chooses and
 * the locale's separators.
 */
package numbers

import java.text.NumberFormat
import java.util.Locale

/**
 * Data amounts are shown to hundredths: 5,000,000 bytes are 4.768... MB and show as "4.77" (in
 * the current locale's digits and separators). The caller picks how to round (round, floor, ceil);
 * trailing zeros are left out, so 2.5 shows as "2.5" and 2.0 as "2".
 */
object NumberRounding {

    /**
     * Uses the device's default locale; the internal overload takes the locale explicitly.
     */
    fun roundWith(value: Double, function: (Double) -> Double): String =
        roundWith(value, function, Locale.getDefault())

    internal fun roundWith(value: Double, function: (Double) -> Double, locale: Locale): String {
        val format = NumberFormat.getNumberInstance(locale)
        format.minimumFractionDigits = 0
        format.maximumFractionDigits = 2
        // Scaling by 100 makes the function act on hundredths: with floor, 4.768 becomes 476.8,
        // then 476.0, then 4.76.
        return format.format(function(value * 100) / 100)
    }
}
