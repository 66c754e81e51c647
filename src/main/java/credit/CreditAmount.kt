package credit

import formatting.formatAmount

import text.TitleText as FormattedText

/**
 * Represents a credit amount that can be either picked from preset options or entered manually by the user.
 */
sealed class CreditAmount(
    open val amount: Double,
) {
    /**
     * Represents a predefined amount selected from available options.
     */
    data class Picked(
        val pickedAmount: Double,
    ) : CreditAmount(pickedAmount) {
        /**
         * Formatted once when the object is created.
         */
        val formattedAmount: FormattedText = pickedAmount.formatAmount()
    }

    /**
     * Represents a custom amount entered directly by the user.
     * A comma is accepted as the decimal separator.
     *
     * @property isParsable indicates whether the input can be parsed into a valid amount
     */
    data class Custom(
        val customAmount: String,
    ) : CreditAmount(
        amount = customAmount.replace(",", ".").toDoubleOrNull() ?: 0.0,
    ) {
        /**
         * Parsed with the same comma replacement as amount, so "1,5" is parsable and gives 1.5,
         * while unparsable text gives amount 0.0 and false here.
         */
        val isParsable: Boolean = customAmount.replace(",", ".").toDoubleOrNull() != null
    }
}
