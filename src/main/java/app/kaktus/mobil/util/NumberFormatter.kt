/*
 * Formats a Double for display by style; the only style, CREDIT, delegates to formatAmount with
 * the device's default locale at call time.
 */
package app.kaktus.mobil.util

import formatting.formatAmount
import java.util.Locale

/** How an amount is written; credit is rounded to hundredths like every shown amount. */
enum class NumberFormatStyle {
    CREDIT,
}

object NumberFormatter {
    fun format(value: Double, style: NumberFormatStyle): String = when (style) {
        NumberFormatStyle.CREDIT -> formatAmount(value, Locale.getDefault())
    }
}
