/*
 * Pairs a display place with a formatting rule.
 */
package format

import java.util.Locale

/**
 * Where an amount is shown; the format decides how it is written.
 */
enum class AmountFormat {
    /** The credit total, written exactly as the credit box's total text writes it. */
    CREDIT_TOTAL,
}

/**
 * Writes an amount as a plain string, e.g. to mark it as the formatted part of a longer text.
 */
object AmountFormatter {
    /**
     * The when is an expression, so a new AmountFormat constant won't compile until it has a
     * branch here.
     */
    fun format(amount: Double, format: AmountFormat): String = when (format) {
        // Gives the same string that Double.formatAmount wraps, in the device's default locale.
        AmountFormat.CREDIT_TOTAL -> formatting.formatAmount(amount, Locale.getDefault())
    }
}
